/*
 * Reports an unhandled coroutine exception. Each handler found by ServiceLoader is called in turn.
 * The exception is then passed to the current thread's uncaught-exception handler with the context
 * attached as a suppressed exception. The handler list is loaded once, when this file's class is
 * initialised.
 */
package kotlinx.coroutines

import java.util.ServiceLoader
import kotlin.coroutines.CoroutineContext

@JvmField
val handlers: List<CoroutineExceptionHandler> = ServiceLoader.load(
    CoroutineExceptionHandler::class.java, CoroutineExceptionHandler::class.java.classLoader
).iterator().asSequence().toList()

fun handleCoroutineExceptionImpl(context: CoroutineContext, exception: Throwable) {
    handlers.forEach { handler ->
        try {
            handler.handleException(context, exception)
        } catch (t: Throwable) {
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(
                thread,
                if (exception === t)
                    exception
                else
                    RuntimeException("Exception while trying to handle coroutine exception", t)
                        .apply { addSuppressed(exception) }
            )
        }
    }
    val currentThread = Thread.currentThread()
    // Attaching the context is best effort; a failure here must not stop delivery
    runCatching {
        exception.addSuppressed(h0_2(context))
    }
    currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, exception)
}
