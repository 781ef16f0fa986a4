/*
 * Wraps one expressions.Expression in a read-only property, with no other behaviour.
 */
package app.css.values

import expressions.Expression

class ExpressionHolder(val expression: Expression)
