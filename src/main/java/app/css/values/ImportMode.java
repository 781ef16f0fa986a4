/*
 * Lists three import modes, each carrying its lowercase CSS name, with no companion.
 */
package app.css.values;

public enum ImportMode {
    DEFAULT("default"),
    MERGE("merge"),
    EXCLUDE("exclude");

    public final String cssName;

    ImportMode(String str) {
        this.cssName = str;
    }
}
