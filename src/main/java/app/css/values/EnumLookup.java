package app.css.values;

/**
 * Companion of the enums here that carry a cssName; built with an id and an unused int.
 */
public final class EnumLookup {
    /**
     * Neither argument is stored.
     */
    public EnumLookup(int id, int unused) {
    }
}
