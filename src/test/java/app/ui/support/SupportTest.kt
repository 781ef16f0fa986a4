/*
 * Checks three support types. StringIdCache gives each string a stable id.
 * LifecycleObserverRegistry ties Releasables to a LifecycleOwner and releases them on destroy.
 * ArrayFloatPair compares its array by content.
 */
package app.ui.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import scope.Scope

@RunWith(RobolectricTestRunner::class)
class SupportTest {
    @Test
    fun idsAreCachedPerString() {
        val cache = StringIdCache()
        // null maps to -1. Equal strings get the same id and different strings different ids.
        assertEquals(-1, cache.idFor(null))
        val a = cache.idFor("a")
        assertEquals(a, cache.idFor("a"))
        assertNotEquals(a, cache.idFor("b"))
    }

    @Test
    fun listenersAreReleasedWhenOwnerIsDestroyed() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle() = registry
        }
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        val released = mutableListOf<String>()
        val first = Releasable { released += "first" }
        val registry = LifecycleObserverRegistry(Scope())
        // The first registration for an owner yields Unit. Later ones yield a Boolean: true for a
        // new releasable, false for one already registered.
        assertEquals(Unit, registry.addObserver(owner, first))
        assertEquals(listOf(true, false), listOf(Releasable { released += "second" }, first).map { registry.addObserver(owner, it) })
        // The registry adds one lifecycle observer per owner, however many releasables it holds.
        assertEquals(1, owner.registry.observerCount)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        // toSet() leaves the release order unchecked.
        assertEquals(setOf("first", "second"), released.toSet())
        // Destroying the owner empties the registry's subscriber map.
        assertEquals(emptyMap<Any, Any>(), registry.subscribers)
    }

    @Test
    fun floatPairsCompareByContent() {
        // Two distinct arrays with equal content make equal pairs with equal hashes, which array
        // identity alone would not give.
        assertEquals(ArrayFloatPair(floatArrayOf(1f, 2f), 1f), ArrayFloatPair(floatArrayOf(1f, 2f), 1f))
        assertEquals(ArrayFloatPair(floatArrayOf(1f), 1f).hashCode(), ArrayFloatPair(floatArrayOf(1f), 1f).hashCode())
        assertNotEquals(ArrayFloatPair(floatArrayOf(1f), 1f), ArrayFloatPair(floatArrayOf(1f), 2f))
    }
}
