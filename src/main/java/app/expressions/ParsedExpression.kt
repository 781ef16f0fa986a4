/*
 * Scans every @{…} section of the raw string once, at construction, and keeps the distinct
 * variable names it uses in first-seen order; getVariables returns that list. An unclosed section,
 * a blank body, or unbalanced parentheses or quotes throws EvaluationException.
 */
package app.expressions

/**
 * A string with `@{…}` expressions, parsed for the variable names they use; bad syntax throws
 * [EvaluationException].
 */
class ParsedExpression(val rawExpression: String) {
    private val variables = mutableListOf<String>()

    init {
        var start = rawExpression.indexOf("@{")
        while (start >= 0) {
            val end = rawExpression.indexOf('}', start)
            if (end < 0) throw EvaluationException("Unclosed expression in '$rawExpression'")
            // String literals are first collapsed to '' so that words inside quotes are not taken
            // as names, for example max(b, 'x y') becomes max(b, '').
            val body = rawExpression.substring(start + 2, end).replace(STRING, "''")
            if (body.isBlank() || body.count { it == '(' } != body.count { it == ')' } || body.count { it == '\'' } % 2 != 0) {
                throw EvaluationException("Invalid expression '$body' in '$rawExpression'")
            }
            for (name in NAME.findAll(body)) {
                // A name followed by an opening parenthesis is a function call and is skipped: in
                // a + max(b) only a and b are kept.
                val isCall = body.drop(name.range.last + 1).trimStart().startsWith("(")
                if (!isCall && name.value !in KEYWORDS && name.value !in variables) variables.add(name.value)
            }
            start = rawExpression.indexOf("@{", end)
        }
    }

    fun getVariables(): List<String> = variables

    private companion object {
        val STRING = Regex("'(\\\\.|[^'\\\\])*'")
        val NAME = Regex("(?<![\\w.])[A-Za-z_][\\w.]*")
        val KEYWORDS = setOf("true", "false")
    }
}
