@file:JvmName("z_2")

package kotlinx.coroutines

import a1.ServiceRegistry
import e8.ServiceListLoader
import e8.ServiceListSource
import h8.ExceptionHandlerDelegate
import o7.CoroutineContextHolder

@JvmField
val a: List<ExceptionHandlerDelegate> = ServiceListLoader.load(
    ServiceListSource.filter(ServiceRegistry.services())
)

/**
 * Each handler is called in turn; one that throws is reported to the thread's handler and the loop
 * moves on to the next.
 */
fun a(context: CoroutineContextHolder, exception: Throwable) {
    a.forEach { handler ->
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
    // After every handler has run, the exception always goes to the current thread's uncaught
    // exception handler.
    val currentThread = Thread.currentThread()
    // Attaching the context is best effort; a failure here must not stop delivery
    runCatching {
        exception.addSuppressed(h0_2(context))
    }
    // This step runs even if adding the suppressed context failed.
    currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, exception)
}
