/*
 * An empty public class that defines no state or methods.
 */
package input;

public class InputSource {}
