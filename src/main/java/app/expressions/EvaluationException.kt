/*
 * Open unchecked exception taking a message and an optional cause, null by default.
 */
package app.expressions

open class EvaluationException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
