/*
 * Declares an empty public class, carrying no state or behaviour.
 */
package core;

public class Renderer {}
