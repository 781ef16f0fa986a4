package app.async

import android.os.Handler

/** Handles errors of work posted on [handler]. */
class ExceptionHandlerWrapper(val handler: Handler)
