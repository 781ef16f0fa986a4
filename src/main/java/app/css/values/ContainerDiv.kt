package app.css.values

/** A div whose content is one expression. */
class ContainerDiv(val value: ExpressionHolder) : Div()
