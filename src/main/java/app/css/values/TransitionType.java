/*
 * Lists three transition types, each tied to its lowercase CSS name, with a shared EnumLookup
 * companion.
 */
package app.css.values;

public enum TransitionType {
    SLIDE("slide"),
    FADE("fade"),
    NONE("none");

    public static final EnumLookup companion = new EnumLookup(17, 0);
    public final String cssName;

    TransitionType(String str) {
        this.cssName = str;
    }
}
