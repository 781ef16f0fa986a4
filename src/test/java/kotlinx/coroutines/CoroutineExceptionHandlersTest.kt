/*
 * Tests handleCoroutineExceptionImpl with an empty context, so the only parties are the exception
 * handlers found as services and the thread's uncaught exception handler. reported() swaps the
 * current thread's handler for a collector and restores the old one in finally, even if the call
 * throws.
 */
package kotlinx.coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Registered as a service in src/test/resources: fails on the exception named FAIL. */
class FailingHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Any other message is ignored, so the exception goes on to the thread's handler.
        if (exception.message == FAIL) throw IllegalArgumentException("handler failed")
    }
}

const val FAIL = "fail the handler"

@RunWith(RobolectricTestRunner::class)
class CoroutineExceptionHandlersTest {
    private fun reported(exception: Throwable): List<Throwable> {
        val thread = Thread.currentThread()
        val previous = thread.uncaughtExceptionHandler
        val got = mutableListOf<Throwable>()
        // The collector is set on the calling thread, because handleCoroutineExceptionImpl reports
        // to the thread it runs on.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> got += e }
        try {
            handleCoroutineExceptionImpl(EmptyCoroutineContext, exception)
        } finally {
            thread.uncaughtExceptionHandler = previous
        }
        return got
    }

    @Test
    fun exceptionReachesTheThreadWithItsContext() {
        val e = IllegalStateException("boom")
        assertEquals(listOf(e), reported(e))
        // The reported exception carries exactly one suppressed exception, whose message is the
        // context's string form.
        assertTrue(e.suppressed.single() is h0_2)
        assertEquals(EmptyCoroutineContext.toString(), e.suppressed.single().message)
    }

    @Test
    fun failingHandlerIsReportedAndTheRestGoOn() {
        val e = IllegalStateException(FAIL)
        val got = reported(e)
        // The handler's failure arrives first, wrapped with FailingHandler's
        // IllegalArgumentException as its cause and the original exception suppressed. The
        // original still reaches the thread last.
        assertEquals("Exception while trying to handle coroutine exception", got.first().message)
        assertTrue(got.first().cause is IllegalArgumentException)
        assertSame(e, got.first().suppressed.single())
        assertSame(e, got.last())
    }
}
