package app.text

/** Text of an input with where its cursor stands (0..length). */
class TextState(private val text: CharSequence, val cursorPosition: Int) {
    /**
     * Returns the stored text unchanged. The cursor position is not applied.
     */
    fun buildText(): CharSequence = text
}
