/*
 * Lists two orientations, each tied to its lowercase CSS name, with a shared EnumLookup companion.
 */
package app.css.values;

public enum Orientation {
    HORIZONTAL("horizontal"),
    VERTICAL("vertical");

    public static final EnumLookup companion = new EnumLookup(10, 0);
    public final String cssName;

    Orientation(String str) {
        this.cssName = str;
    }
}
