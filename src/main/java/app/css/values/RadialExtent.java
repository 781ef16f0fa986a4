/*
 * Lists four radial extents, nearest or farthest corner or side, each tied to its lowercase CSS
 * name, with a shared EnumLookup companion.
 */
package app.css.values;

public enum RadialExtent {
    NEAREST_CORNER("nearest_corner"),
    FARTHEST_CORNER("farthest_corner"),
    NEAREST_SIDE("nearest_side"),
    FARTHEST_SIDE("farthest_side");

    public static final EnumLookup companion = new EnumLookup(23, 0);
    public final String cssName;

    RadialExtent(String str) {
        this.cssName = str;
    }
}
