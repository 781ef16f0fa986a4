package app.div.core

/** Names of the variables an expression uses. */
class VariableSet {
    /**
     * A linked set drops repeated names and keeps the order they were added.
     */
    val variables: MutableSet<String> = linkedSetOf()
}
