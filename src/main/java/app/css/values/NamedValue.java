/*
 * Declares one method through which an implementer reports its name.
 */
package app.css.values;

public interface NamedValue {
    String name();
}
