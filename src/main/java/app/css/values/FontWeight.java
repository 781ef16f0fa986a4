/*
 * Lists four font weights, each tied to its lowercase CSS name, with a shared EnumLookup
 * companion.
 */
package app.css.values;

public enum FontWeight {
    LIGHT("light"),
    MEDIUM("medium"),
    REGULAR("regular"),
    BOLD("bold");

    public static final EnumLookup companion = new EnumLookup(12, 0);
    public final String cssName;

    FontWeight(String str) {
        this.cssName = str;
    }
}
