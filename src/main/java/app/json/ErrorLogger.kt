package app.json

import android.util.Log

/** Receives errors met while parsing. */
fun interface ErrorLogger {
    fun logError(e: Exception)

    companion object {
        /** Writes the error to the log. */
        @JvmField
        val DEFAULT = ErrorLogger { e -> Log.e("ErrorLogger", e.message, e) }
    }
}
