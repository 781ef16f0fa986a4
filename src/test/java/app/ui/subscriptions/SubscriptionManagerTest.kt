/*
 * Implements SubscriptionManager with only getSubscriptions, backed by a list the test can
 * inspect. plusAssign, release and closeSubscriptions come from the interface.
 */
package app.ui.subscriptions

import core.Subscription
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException

class SubscriptionManagerTest {
    private val manager = object : SubscriptionManager {
        val list = mutableListOf<Any?>()
        override fun getSubscriptions() = list
    }

    @Test
    fun releaseClosesAllThenClears() {
        var closed = 0
        // null and Subscription.EMPTY are not added, so the size of 2 counts only the two closing
        // subscriptions.
        manager.plusAssign(null)
        manager.plusAssign(Subscription.EMPTY)
        repeat(2) { manager.plusAssign(Subscription { closed++ }) }
        assertEquals(2, manager.list.size)
        manager.release()
        assertEquals(2, closed)
        assertTrue(manager.list.isEmpty())
    }

    @Test
    fun closeErrorPropagatesAndKeepsList() {
        manager.plusAssign(Subscription { throw IOException("x") })
        // A failing close propagates out of closeSubscriptions, and the list is not cleared, so
        // the subscription remains for a later attempt.
        assertTrue(runCatching { manager.closeSubscriptions() }.exceptionOrNull() is IOException)
        assertEquals(1, manager.list.size)
    }
}
