/*
 * Declares an empty public class holding no members.
 */
package scope;

public class Scope {}
