/*
 * Robolectric test that checks BackEventCompat copies the touch point, progress and swipe edge
 * from a platform BackEvent and prints them in its toString.
 */
package androidx.activity

import android.window.BackEvent
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackEventCompatTest {
    @Test
    fun wrapsThePlatformEvent() {
        val event = BackEventCompat(BackEvent(1f, 2f, 0.5f, BackEvent.EDGE_LEFT))
        assertEquals(listOf(1f, 2f, 0.5f), listOf(event.touchX, event.touchY, event.progress))
        assertEquals(BackEvent.EDGE_LEFT, event.swipeEdge)
        // EDGE_LEFT prints as 0.
        assertEquals("BackEventCompat{touchX=1.0, touchY=2.0, progress=0.5, swipeEdge=0}", event.toString())
    }
}
