/*
 * Empty abstract class; it is used only through subclasses or as a type.
 */
package app.ui.support;

public abstract class LifecycleSwitchMap {
}
