package expressions

import app.session.SessionFactory

/** An expression holding its value, which evaluation gives back. */
open class Expression(val value: Any?) {
    /**
     * Ignores the resolver and returns the held value; subclasses override this to compute one.
     */
    open fun evaluate(resolver: SessionFactory): Any? = value
}
