/*
 * Lists three fit modes, each tied to its lowercase CSS name, with a shared EnumLookup companion.
 */
package app.css.values;

public enum ObjectFit {
    FILL("fill"),
    NO_SCALE("no_scale"),
    FIT("fit");

    public static final EnumLookup companion = new EnumLookup(7, 0);
    public final String cssName;

    ObjectFit(String str) {
        this.cssName = str;
    }
}
