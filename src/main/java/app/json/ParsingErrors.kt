/*
 * Builds an unchecked error naming the field and its raw expression, keeping the cause.
 */
package app.json

object ParsingErrors {
    fun invalidExpression(key: String, rawExpression: String, cause: Throwable): RuntimeException =
        RuntimeException("Field '$key' has invalid expression '$rawExpression'", cause)
}
