/*
 * Lists four box sides, each tied to its lowercase CSS name, with a shared EnumLookup companion.
 */
package app.css.values;

public enum Side {
    LEFT("left"),
    TOP("top"),
    RIGHT("right"),
    BOTTOM("bottom");

    public static final EnumLookup companion = new EnumLookup(6, 0);
    public final String cssName;

    Side(String str) {
        this.cssName = str;
    }
}
