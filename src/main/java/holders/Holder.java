/*
 * Declares an empty marker interface with no methods to implement.
 */
package holders;

public interface Holder {}
