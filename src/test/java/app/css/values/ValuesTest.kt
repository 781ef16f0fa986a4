/*
 * Tests two value helpers. FieldSelector constants are used as callables that read a field or test
 * a type. SetItemsTemplate parses an items list from JSON, shares it with child templates and
 * resolves it against data. Parse problems go to the environment's logger, which here collects
 * them in errors, while resolve failures are thrown.
 */
package app.css.values

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parsing.ParsingEnvironment

class FieldSelectorTest {
    @Test
    fun readsFieldsAndTestsTypes() {
        assertEquals("a", FieldSelector.REF_R2_A(TextR2("a")))
        assertEquals("q", FieldSelector.TEXT_Q2_B(TextQ2("q")))
        val any = Any()
        assertSame(any, FieldSelector.REF_SI_B(ObjectSi(any)))
        assertEquals(true, FieldSelector.TYPE_O8_A(ExtendedObjectFit.FIT))
        assertEquals(false, FieldSelector.TYPE_O8_A("x"))
        assertEquals(listOf(true, false), listOf(TextU7("u"), TextT7("t")).map { FieldSelector.TYPE_U7_A(it) })
        // Unknown indices read like REF_R2_A; a reader given the wrong type throws.
        assertEquals("a", FieldSelector(99)(TextR2("a")))
        assertTrue(runCatching { FieldSelector.REF_R7_A(TextR2("a")) }.exceptionOrNull() is ClassCastException)
    }
}

@RunWith(RobolectricTestRunner::class)
class SetItemsTemplateTest {
    private val errors = mutableListOf<Exception>()
    private val env = object : ParsingEnvironment {
        override val logger = app.json.ErrorLogger { errors += it }
    }

    @Test
    fun parsesInheritsResolvesAndSerializes() {
        val parent = SetItemsTemplate(env, null, true, JSONObject("""{"items":[{"a":1},{"b":2}]}"""))
        val child = SetItemsTemplate(env, parent, false, JSONObject("{}"))
        // A child built over a parent, with no items of its own, reuses the parent's items object
        // itself, not a copy.
        assertSame(parent.items, child.items)
        val resolved = child.resolve(env, JSONObject("{}"))
        assertEquals(listOf("""{"a":1}""", """{"b":2}"""), resolved.items.map { it.toString() })
        // toJson writes the items back and appends "type":"set"; the empty template below shows
        // that "type" is written even without items.
        assertEquals("""{"items":[{"a":1},{"b":2}],"type":"set"}""", parent.toJson().toString())
        // Without templates the items are read from the data itself.
        val empty = SetItemsTemplate(env, null, true, JSONObject("{}"))
        assertEquals("""{"type":"set"}""", empty.toJson().toString())
        assertEquals(1, empty.resolve(env, JSONObject("""{"items":[{"c":3}]}""")).items.size)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun emptyItemsFailValidation() {
        // An empty items array is logged as one error and leaves items.templates null, so resolve
        // then throws IllegalStateException whether the data has an empty list or none.
        val template = SetItemsTemplate(env, null, true, JSONObject("""{"items":[]}"""))
        assertEquals(1, errors.size)
        assertNull(template.items.templates)
        listOf("""{"items":[]}""", "{}").forEach {
            assertTrue(runCatching { template.resolve(env, JSONObject(it)) }.exceptionOrNull() is IllegalStateException)
        }
    }
}
