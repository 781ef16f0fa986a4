/*
 * Declares an empty public class; it has no members at all.
 */
package core;

public class Host {}
