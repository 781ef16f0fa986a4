/*
 * Lists four fit modes, each tied to its lowercase CSS name, with a shared EnumLookup companion.
 */
package app.css.values;

public enum ExtendedObjectFit {
    FILL("fill"),
    NO_SCALE("no_scale"),
    FIT("fit"),
    STRETCH("stretch");

    public static final EnumLookup companion = new EnumLookup(19, 0);
    public final String cssName;

    ExtendedObjectFit(String str) {
        this.cssName = str;
    }
}
