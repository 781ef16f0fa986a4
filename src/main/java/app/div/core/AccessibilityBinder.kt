/*
 * Final class with no members; its only constructor takes no arguments.
 */
package app.div.core

class AccessibilityBinder
