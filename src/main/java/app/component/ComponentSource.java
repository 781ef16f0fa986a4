package app.component;

/**
 * Gives the dependency-injection component that belongs to its owner.
 */
public interface ComponentSource {
   Object component();
}
