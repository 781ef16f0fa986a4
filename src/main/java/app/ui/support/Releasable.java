/*
 * Declares a single no-argument release method that implementers define.
 */
package app.ui.support;

public interface Releasable {
    void release();
}
