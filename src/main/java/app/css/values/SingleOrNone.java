/*
 * Offers two choices, none or single, each tied to its CSS name, with an EnumLookup companion.
 */
package app.css.values;

public enum SingleOrNone {
    NONE("none"),
    SINGLE("single");

    public static final EnumLookup companion = new EnumLookup(1, 0);
    public final String cssName;

    SingleOrNone(String str) {
        this.cssName = str;
    }
}
