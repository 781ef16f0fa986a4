package app.session

import app.expressions.ParsedExpression

/** An expression field kept raw until first use; [parsed] caches its parse. */
class LazyExpression(val key: String, val rawExpression: String) {
    /**
     * Null until the first parse. The raw text is kept either way.
     */
    var parsed: ParsedExpression? = null
}
