/*
 * Tests BindingAction, a callable built from two arguments with an integer code between them,
 * which applies the action the code selects to the value it is invoked with. The codes cover list
 * inserts, variables, expressions, image and view properties, visible items and tabs, and cleanup
 * after errors. Each test invokes the action directly and reads back the target, the Ref or the
 * log.
 */
package app.div.bind

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.j4_2
import androidx.core.view.ViewCompat
import app.binders.ImageBinder
import app.css.values.ContainerDiv
import app.css.values.Div
import app.css.values.ExpressionHolder
import app.css.values.ExtendedObjectFit
import app.css.values.InputKind
import app.css.values.Orientation
import app.css.values.Visibility
import app.div.core.AccessibilityBinder
import app.div.core.VariableSet
import app.div.core.VisibleItemsAdapter
import app.div.widget.DivEditText
import app.div.widget.DivImageView
import app.div.widget.DivLinearLayout
import app.div.widget.DivTabsAdapter
import app.div.widget.DivTabsLayout
import app.div.widget.DivWrapLayout
import app.div.widget.LoadableImageView
import app.div.widget.TabsPagerController
import app.errors.ArrayVariable
import app.errors.DivVariable
import app.expressions.EvaluationException
import app.images.BitmapImageResult
import app.images.DrawableImageResult
import app.images.ImageResult
import app.input.InputBinder
import app.io.IoSession
import app.mysecret.diary.R
import app.session.LazyExpression
import app.session.SessionFactory
import app.storage.RawJsonRepository
import app.storage.RawJsonStatement
import app.tabs.TabsBinding
import app.text.TextState
import app.ui.pager.PagerView
import app.ui.support.DivViewHost
import app.ui.support.Releasable
import app.variables.ChangeObserver
import app.variables.VariableController
import app.video.PlaceholderView
import expressions.Expression
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.c_2
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.IOException
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class BindingActionTest {
    private val ctx = RuntimeEnvironment.getApplication()

    private fun variable(name: String, value: Any?) = object : DivVariable(name) {
        override fun getValue() = value
    }

    @Test
    fun listInsertsAndStatements() {
        // Code 0 inserts the third argument at the index given first: "x" at index 1 of ["a"]
        // lands after "a".
        assertEquals(listOf("a", "x"), mutableListOf<Any?>("a").also { BindingAction(1, 0, "x")(it) })
        val list = mutableListOf<Any?>()
        BindingAction(RawJsonRepository(), 19, listOf(1))(list)
        assertEquals(listOf(1), (list.single() as RawJsonStatement).values)
    }

    @Test
    fun arrayVariableIsTransformedElseErrorLogged() {
        val host = DivViewHost(ctx)
        val array = ArrayVariable("a", JSONArray("[1]"))
        // Code 1 replaces an array variable's value with the transform's result and returns the
        // same variable, so [1] becomes [1,2].
        assertSame(array, BindingAction(host, 1, { a: JSONArray -> JSONArray(a.toString()).put(2) })(array))
        assertEquals("[1,2]", array.value.toString())
        // Given a variable that is not an array, or an array variable holding null, code 1 logs an
        // error under the DivView tag, one message per case.
        BindingAction(host, 1, null)(variable("s", "v"))
        BindingAction(host, 1, null)(ArrayVariable("b", null))
        assertEquals(listOf("Action requires array variable", "Invalid variable value"),
            ShadowLog.getLogsForTag("DivView").map { it.throwable.message })
    }

    @Test
    fun variableChangesAndNewNames() {
        val seen = mutableListOf<Any?>()
        val last = Ref.ObjectRef<Any?>()
        // Code 2 calls the observer only when the value differs from the one kept in the Ref,
        // which starts null: "a", "a", "b" reports "a" then "b".
        listOf("a", "a", "b").forEach { BindingAction(last, 2, ChangeObserver { v -> seen += v })(variable("x", it)) }
        assertEquals(listOf("a", "b"), seen)

        val added = mutableListOf<String>()
        val controller = VariableController(mapOf("a" to variable("a", 1)))
        // Code 3 passes on only variables whose names the controller does not already hold, so "a"
        // is skipped and "b" is reported.
        listOf("a", "b").forEach { BindingAction(controller, 3, { v: DivVariable -> added += v.getName() })(variable(it, 0)) }
        assertEquals(listOf("b"), added)

        val host = DivViewHost(ctx)
        val name = Ref.ObjectRef<Any?>()
        // Code 13 stores the value in the host under the name kept in the Ref; while that name is
        // null nothing is stored, so only "n" to "v1" remains.
        BindingAction(name, 13, host)("v0")
        name.element = "n"
        BindingAction(name, 13, host)("v1")
        assertEquals(mapOf("n" to "v1"), host.variables)
    }

    @Test
    fun expressionsAreEvaluatedAndParsed() {
        val resolver = SessionFactory.defaultFactory
        val stack = ArrayDeque<Any?>()
        // Code 4 pushes the expression's value from a ContainerDiv and returns true; a Div without
        // an expression still returns true but pushes nothing.
        assertEquals(true, BindingAction(stack, 4, resolver)(ContainerDiv(ExpressionHolder(Expression(7)))))
        assertEquals(true, BindingAction(stack, 4, resolver)(object : Div() {}))
        assertEquals(listOf<Any?>(7), stack.toList())
        assertEquals(true, BindingAction(resolver, 15, "x")(ExpressionHolder(Expression("x"))))
        assertEquals(false, BindingAction(resolver, 15, "y")(ExpressionHolder(Expression("x"))))

        val names = VariableSet()
        val lazy = LazyExpression("k", "Hi @{user.name + len('a b')} @{n > 1 && true}")
        // Code 14 parses the text once and reuses the parsed form on later calls, adding each
        // variable referenced inside @{...} to the set; the function name len and the string
        // literal 'a b' are not added.
        BindingAction(names, 14, lazy)(0L)
        val parsed = lazy.parsed
        BindingAction(names, 14, lazy)(0L)
        assertSame(parsed, lazy.parsed)
        assertEquals(setOf("user.name", "n"), names.variables)
        // Each malformed expression throws an error naming the key 'k', with an
        // EvaluationException as its cause.
        listOf("@{a +", "@{}", "@{f(a}", "@{'a}").forEach {
            val e = runCatching { BindingAction(names, 14, LazyExpression("k", it))(0L) }.exceptionOrNull()!!
            assertTrue(e.message!!.contains("'k'") && e.cause is EvaluationException)
        }
    }

    @Test
    fun imagesReachViews() {
        var got: ImageResult? = null
        val loadable = LoadableImageView(ctx).apply { setTag(R.id.bitmap_load_references_tag, "ref") }
        val drawable = DrawableImageResult(ColorDrawable(1))
        BindingAction({ r: ImageResult? -> got = r }, 5, loadable)(drawable)
        assertSame(drawable, got)
        assertNull(loadable.getTag(R.id.bitmap_load_references_tag))

        val placeholder = PlaceholderView(ctx).apply { visibility = View.GONE }
        val image = ImageView(ctx).apply { visibility = View.GONE }
        // Code 16 sets the image from a drawable result, or wraps a bitmap result in a
        // BitmapDrawable, and makes both views visible.
        BindingAction(placeholder, 16, image)(drawable)
        assertSame(drawable.drawable, image.drawable)
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        BindingAction(placeholder, 16, image)(BitmapImageResult(bitmap))
        assertSame(bitmap, (image.drawable as BitmapDrawable).bitmap)
        assertEquals(View.VISIBLE, image.visibility)
        assertEquals(View.VISIBLE, placeholder.visibility)

        val scaled = DivImageView(ctx)
        BindingAction(ImageBinder(), 10, scaled)(ExtendedObjectFit.FILL)
        assertEquals(ImageView.ScaleType.CENTER_CROP, scaled.scaleType)
        BindingAction(ImageBinder(), 10, scaled)(ExtendedObjectFit.STRETCH)
        assertEquals(ImageView.ScaleType.FIT_XY, scaled.scaleType)
    }

    @Test
    fun viewPropertiesAreApplied() {
        val view = View(ctx)
        BindingAction(AccessibilityBinder(), 6, view)("on")
        assertEquals("on", ViewCompat.getStateDescription(view))

        val parent = FrameLayout(ctx)
        val linear = DivLinearLayout(ctx).also { parent.addView(it) }
        // Code 7 with false turns off clipping on the layout and its parent; with true it turns
        // clipping back on for the layout only, so the parent stays unclipped.
        BindingAction(j4_2(), 7, linear)(false)
        assertFalse(linear.clipChildren || parent.clipChildren)
        BindingAction(j4_2(), 7, linear)(true)
        assertTrue(linear.clipChildren && !parent.clipChildren)

        // Codes 8 and 9 set orientation on linear and wrap layouts, with VERTICAL giving 1 and
        // HORIZONTAL giving 0.
        BindingAction(linear, 8, j4_2())(Orientation.VERTICAL)
        assertEquals(1, linear.orientation)
        BindingAction(linear, 8, j4_2())(Orientation.HORIZONTAL)
        assertEquals(0, linear.orientation)
        val wrap = DivWrapLayout(ctx)
        BindingAction(wrap, 9, j4_2())(Orientation.VERTICAL)
        assertEquals(1, wrap.orientation)
    }

    @Test
    fun inputKindsAndTextState() {
        val edit = DivEditText(ctx)
        val types = InputKind.values().map {
            // Code 11 sets inputType for each InputKind in declaration order; of all kinds, only
            // the second turns horizontal scrolling off.
            BindingAction(InputBinder(), 11, edit)(it)
            edit.inputType to edit.horizontallyScrolling
        }
        assertEquals(listOf(1 to true, 131073 to false, 3 to true, 12290 to true, 33 to true, 17 to true, 129 to true), types)

        val state = Ref.ObjectRef<Any?>()
        val text = TextState("hello", 2)
        // Code 12 puts the text and selection into the field and keeps the TextState in the Ref;
        // null clears the Ref but leaves the text as it was.
        BindingAction(state, 12, edit)(text)
        assertEquals("hello" to 2, edit.text.toString() to edit.selectionStart)
        assertSame(text, state.element)
        BindingAction(state, 12, edit)(null)
        assertNull(state.element)
        assertEquals("hello", edit.text.toString())
    }

    @Test
    fun visibleItemsKeepIndexOrder() {
        val adapter = object : VisibleItemsAdapter() {
            override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) = throw UnsupportedOperationException()
            override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {}
        }
        val items = listOf(IndexedValue(0, "a"), IndexedValue(3, "d"), IndexedValue(2, "c"))
        // Code 17 keeps visibleItems sorted by index whatever the binding order, so 0, 3, 2 come
        // out 0, 2, 3; INVISIBLE still counts as visible, GONE removes the item, and repeating
        // GONE changes nothing.
        items.forEach { BindingAction(adapter, 17, it)(Visibility.VISIBLE) }
        BindingAction(adapter, 17, items[0])(Visibility.INVISIBLE)
        assertEquals(listOf(0, 2, 3), adapter.visibleItems.map { it.index })
        BindingAction(adapter, 17, items[1])(Visibility.GONE)
        BindingAction(adapter, 17, items[1])(Visibility.GONE)
        assertEquals(listOf(0, 2), adapter.visibleItems.map { it.index })
        assertEquals(mapOf("a" to true, "d" to false, "c" to true), adapter.visibilityMap)
    }

    @Test
    fun tabSelectionClampsToInt() {
        val selected = mutableListOf<Int>()
        val pager = object : PagerView(ctx) {
            override fun selectItem(index: Int) { selected += index }
        }
        val tabs = DivTabsLayout(ctx, DivTabsAdapter(TabsPagerController(pager)))
        val binding = TabsBinding()
        // Code 18 clamps the Long to the Int range before selecting: 2^31 gives Int.MAX_VALUE, and
        // both -2^31 and -2^31-1 give Int.MIN_VALUE; the final 0 makes no selectItem call but is
        // still stored as selectedTab.
        listOf(2L, 1L shl 31, -(1L shl 31), -(1L shl 31) - 1, 0L).forEach { BindingAction(binding, 18, tabs)(it) }
        assertEquals(listOf(2, Int.MAX_VALUE, Int.MIN_VALUE, Int.MIN_VALUE), selected)
        assertEquals(0L, binding.selectedTab)
        BindingAction(binding, 18, DivTabsLayout(ctx, null))(5)
        assertEquals(5L, binding.selectedTab)
    }

    @Test
    fun errorsCancelUnlockAndRelease() {
        val handler = Handler(Looper.getMainLooper())
        val task = Runnable {}
        handler.postDelayed(task, 1000)
        // Code 20 removes the task's pending callbacks from the handler when an error arrives.
        BindingAction(app.async.ExceptionHandlerWrapper(handler), 20, task)(Throwable())
        assertFalse(handler.hasCallbacks(task))

        val mutex = Mutex()
        val owner = Any()
        assertTrue(mutex.tryLock(owner))
        // Codes 21 and 22 both unlock a mutex held by owner, 21 given c_2(owner) and 22 given
        // owner itself; afterwards the mutex can be taken again.
        BindingAction(mutex, 21, c_2(owner))(Throwable())
        assertTrue(!mutex.isLocked && mutex.tryLock(owner))
        BindingAction(mutex, 22, owner)(Throwable())
        assertFalse(mutex.isLocked)

        val session = IoSession()
        var releasedUnderLock = false
        // Code 23 releases the Releasable while holding the session's monitor, which the callback
        // checks with Thread.holdsLock.
        BindingAction(session, 23, Releasable { releasedUnderLock = Thread.holdsLock(session) })(IOException())
        assertTrue(releasedUnderLock)
    }
}
