/*
 * Final class with no members; its only constructor takes no arguments.
 */
package app.input

class InputBinder
