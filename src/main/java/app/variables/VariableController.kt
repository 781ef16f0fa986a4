package app.variables

import app.errors.DivVariable

/** The variables declared so far, by name. */
class VariableController(val variables: Map<String, DivVariable>)
