/*
 * Runs one of many binding steps as a single-argument function. The constructor's selector picks a
 * branch in invoke, and owner and arg are cast to whatever that branch expects, so each selector
 * must be built with matching owner and arg types or a ClassCastException follows. Several
 * selectors share private helpers, and each helper switches on selector again to choose its casts.
 * Most branches return Unit, but selector 1 returns the variable it was given, selector 4 returns
 * true, and selector 15 returns a comparison.
 */
package app.div.bind

import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.j4_2
import androidx.core.view.ViewCompat

import app.mysecret.diary.R

import app.ui.support.DivViewHost
import app.css.values.ContainerDiv
import app.css.values.InputKind
import app.css.values.Div
import app.css.values.ExtendedObjectFit
import app.css.values.ExpressionHolder
import app.css.values.Visibility
import app.css.values.Orientation

import app.ui.support.Releasable
import app.div.core.AccessibilityBinder
import app.div.core.VariableSet
import app.div.core.VisibleItemsAdapter

import app.div.widget.DivTabsLayout
import app.div.widget.DivWrapLayout
import app.div.widget.DivEditText
import app.div.widget.DivLinearLayout
import app.div.widget.DivImageView
import app.div.widget.LoadableImageView
import app.div.widget.ClippingView

import app.div.util.ImageScales
import app.async.ExceptionHandlerWrapper
import app.binders.ImageBinder
import app.input.InputBinder
import app.io.IoSession
import app.json.ErrorLogger
import app.json.ParsingErrors
import app.expressions.EvaluationException
import app.expressions.ParsedExpression
import app.storage.RawJsonRepository
import app.storage.RawJsonStatement
import app.tabs.TabsBinding
import app.text.TextState
import app.variables.ChangeObserver
import app.variables.VariableController

import app.video.PlaceholderView
import app.errors.ArrayVariable
import app.errors.DivVariable
import app.session.SessionFactory
import app.session.LazyExpression
import app.images.ImageResult
import app.images.DrawableImageResult
import app.images.BitmapImageResult

import java.io.IOException

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.b0_2
import kotlinx.coroutines.sync.c_2
import kotlinx.coroutines.sync.Mutex

import org.json.JSONArray

/**
 * Single-argument action whose behaviour is chosen by [selector].
 */
class BindingAction(
    val owner: Any?,
    val selector: Int,
    val arg: Any?,
) : (Any?) -> Any? {
    @Suppress("CyclomaticComplexMethod", "LongMethod", "UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Each branch casts value, owner and arg itself. Any selector not listed, including
        // negative ones, falls to the last branch.
        when (selector) {
            0 -> appendToList(value as MutableList<Any?>)
            1 -> {
                val variable = value as DivVariable
                // A variable that is not an array is passed to b0_2.Q1 with the host view and
                // returned unchanged.
                if (variable !is ArrayVariable) {
                    b0_2.Q1((owner as DivViewHost).view, IllegalArgumentException("Action requires array variable"))
                    return variable
                }

                (variable.getValue() as? JSONArray)?.let {
                    val callback = arg as (JSONArray) -> JSONArray
                    variable.set(callback(it))
                    return variable
                }
                b0_2.Q1((owner as DivViewHost).view, IllegalArgumentException("Invalid variable value"))
                return variable
            }
            2 -> onValueChanged(value as DivVariable)
            3 -> onVariableChanged(value as DivVariable)
            4 -> {
                val div = value as Div
                // Only container divs add anything: their expression is evaluated with the
                // SessionFactory in arg and appended to the deque in owner. Every div returns
                // true.
                if (div is ContainerDiv) {
                    (owner as ArrayDeque<Any?>).addLast(div.value.expression.evaluate(arg as SessionFactory))
                }

                return true
            }
            // The owner callback runs before the load-reference tag is cleared, so the tag is
            // still set while the callback executes.
            5 -> {
                (owner as (ImageResult?) -> Unit).invoke(value as ImageResult?)
                (arg as LoadableImageView).setTag(R.id.bitmap_load_references_tag, null)
            }
            6 -> applyStringValue(value as String)
            7 -> {
                val needClipping = value as Boolean
                owner as j4_2
                val view = arg as ViewGroup
                (view as ClippingView).setNeedClipping(needClipping)
                // Turning clipping off also sets the parent's clipChildren to false. Turning it
                // back on never restores the parent's setting.
                view.parent.let { parent ->
                    if (needClipping.not() && parent is ViewGroup) {
                        parent.clipChildren = false
                    }
                }
            }
            8, 9 -> applyOrientation(value as Orientation)
            10 -> {
                val scale = value as ExtendedObjectFit
                owner as ImageBinder
                (arg as DivImageView).setImageScale(ImageScales.toScale(scale))
            }
            11 -> {
                val type = value as InputKind
                owner as InputBinder
                val editText = arg as DivEditText
                // android.text.InputType flags for each keyboard type
                editText.inputType = when (type.ordinal) {
                    0 -> InputType.TYPE_CLASS_TEXT
                    1 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    2 -> InputType.TYPE_CLASS_PHONE
                    3 -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    4 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    5 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
                    6 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    else -> throw NoWhenBranchMatchedException()
                }
                // Only the multi-line kind may wrap; every other kind scrolls horizontally on one
                // line.
                editText.setHorizontallyScrolling(type != InputKind.MULTI_LINE_TEXT)
            }
            // The state is stored in owner even when it is null. Only a non-null state rewrites
            // the text and moves the cursor to its position.
            12 -> {
                (owner as Ref.ObjectRef<Any?>).element = value as TextState?

                (value as? TextState)?.let {
                    val editText = arg as DivEditText
                    editText.setText(it.buildText())
                    editText.setSelection(it.cursorPosition)
                }
            }
            13 -> applyStringValue(value as String)
            14, 18 -> applyLongValue((value as Number).toLong())
            15 -> {
                // The holder's expression is evaluated, and the branch returns whether the result
                // equals the string in arg.
                val evaluated = (value as ExpressionHolder).expression.evaluate(owner as SessionFactory)
                arg as String

                return evaluated == arg
            }
            16 -> {
                applyImageResult(value as ImageResult?)
            }
            17 -> {
                val visibility = value as Visibility
                val item = arg as IndexedValue<Any?>
                (owner as VisibleItemsAdapter).apply {
                    // visibilityMap keeps each item's last known visibility, and a missing entry
                    // counts as hidden. Only GONE hides an item, so INVISIBLE still counts as
                    // shown.
                    val isVisible = visibilityMap[item.value] ?: false
                    val setVisible = visibility != Visibility.GONE

                    if (isVisible.not() && setVisible) {
                        // The item is inserted before the first shown item with a higher index,
                        // which keeps original order. For example, with shown indices [0, 3], item
                        // 2 goes to position 1, giving [0, 2, 3]. Item 5 matches nothing and is
                        // appended at position 2.
                        val position = visibleItems.indexOfFirst { shown ->
                            item.index < shown.index
                        }.takeIf { it != -1 } ?: visibleItems.size

                        visibleItems.add(position, item)
                        notifyItemShown(position)
                    } else if (isVisible && setVisible.not()) {
                        // The position the item held before removal is what notifyItemHidden
                        // receives.
                        val index = visibleItems.indexOf(item)
                        visibleItems.removeAt(index)
                        notifyItemHidden(index)
                    }

                    // The new visibility is recorded on every call, including calls that change
                    // nothing.
                    visibilityMap[item.value] = setVisible
                }
            }
            19 -> appendToList(value as MutableList<Any?>)
            20, 21, 22 -> {
                handleError(value as Throwable)
            }
            else -> {
                // The release runs while holding the IoSession's monitor, so it cannot interleave
                // with other code synchronized on that session.
                value as IOException
                synchronized(owner as IoSession) {
                    (arg as Releasable).release()
                }
            }
        }
        return Unit
    }

    private fun applyOrientation(value: Orientation) {
        val isHorizontal = (value == Orientation.HORIZONTAL)
        // The wrap layout also receives the LinearLayout constants.
        val orientation = if (isHorizontal) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL

        // Selector 8 sets a linear layout's orientation. Selector 9 reaches the else branch and
        // sets a wrap layout's direction from the same constant.
        when (selector) {
            8 -> {
                val layout = owner as DivLinearLayout
                arg as j4_2
                layout.setOrientation(orientation)
            }
            else -> {
                val layout = owner as DivWrapLayout
                arg as j4_2
                layout.setWrapDirection(orientation)
            }
        }
    }


    private fun applyLongValue(state: Long) {
        when (selector) {
            14 -> {
                val variableSet = owner as VariableSet
                // Selector 14 ignores the number. It parses the lazy expression at most once,
                // caches the result in arg.parsed, and adds the referenced variables to owner's
                // set.
                arg as LazyExpression

                val parsed = arg.parsed ?: try {
                    ParsedExpression(arg.rawExpression).also { arg.parsed = it }
                } catch (e: EvaluationException) {
                    // A parse failure is rethrown as a parsing error that names the key and the
                    // raw expression.
                    throw ParsingErrors.invalidExpression(arg.key, arg.rawExpression, e)
                }
                variableSet.variables.addAll(parsed.getVariables())
            }
            else -> {
                (owner as TabsBinding).selectedTab = state
                val tabsAdapter = (arg as DivTabsLayout).getDivTabsAdapter()
                val pagerController = tabsAdapter?.pagerController

                if (pagerController != null) {
                    var indexOfCurrentItem = state.toInt()

                    // clamp values outside the Int range
                    val highBits = state.shr(31)
                    // A Long fits in an Int only when bits 31 to 63 are all zeros or all ones. For
                    // 5, shr(31) is 0, so it is kept. For -1, it is -1, whose inv() is 0, so it is
                    // kept. For 2147483648, it is 1, so the index is clamped to Int.MAX_VALUE.
                    if (highBits != 0L && highBits.inv() != 0L) {
                        indexOfCurrentItem = if (state > 0) Int.MAX_VALUE else Int.MIN_VALUE
                    }
                    // Selecting only when the index differs avoids reselecting the current page.
                    if (pagerController.pager.currentItem != indexOfCurrentItem) {
                        pagerController.pager.selectItem(indexOfCurrentItem)
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun onValueChanged(value: DivVariable) {
        val newValue = value.getValue()
        val lastValue = owner as Ref.ObjectRef<Any?>
        // owner holds the last seen value. The observer hears only values that differ by equals,
        // so repeats are dropped; a first null matches the initial null and is dropped too.
        if (lastValue.element != newValue) {
            lastValue.element = newValue
            (arg as ChangeObserver).onChanged(newValue)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun onVariableChanged(value: DivVariable) {
        // arg is invoked only for variables whose name the controller does not already hold.
        if ((owner as VariableController).variables.get(value.getName()) == null) {
            (arg as (DivVariable) -> Any?).invoke(value)
        }
    }

    private fun applyImageResult(value: ImageResult?) {
        // A null result leaves the image untouched. A non-null result makes the image visible and
        // sets a drawable or a bitmap; other result kinds change only visibility.
        if (value != null) {
            val imageView = (arg as ImageView)
            imageView.visibility = View.VISIBLE

            when (value) {
                is DrawableImageResult -> {
                    imageView.setImageDrawable(value.drawable)
                }
                is BitmapImageResult -> {
                    imageView.setImageBitmap(value.bitmap)
                }
            }
        }

        (owner as PlaceholderView).visibility = View.VISIBLE
    }

    @Suppress("UNCHECKED_CAST")
    private fun applyStringValue(value: String) {
        when (selector) {
            6 -> {
                owner as AccessibilityBinder
                // Selector 6 uses the string as the view's accessibility state description.
                ViewCompat.setStateDescription(arg as View, value)
            }
            // Selector 13 writes the string into the variable whose name is stored in owner.
            // Nothing happens while that name is null.
            13 -> (owner as Ref.ObjectRef<Any?>).element?.let { (arg as DivViewHost).setVariable(it as String, value) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun appendToList(list: MutableList<Any?>) {
        val item = arg
        when (selector) {
            // Selector 0 inserts arg at the index held in owner, shifting later elements right. An
            // index past the list size throws.
            0 -> list.add(owner as Int, item)
            19 -> {
                owner as RawJsonRepository
                // Selector 19 appends a statement built from the list in arg, using the default
                // error logger.
                list.add(
                    RawJsonStatement(
                        item as List<Any?>,
                        ErrorLogger.DEFAULT
                    )
                )
            }
        }
    }

    private fun handleError(error: Throwable) {
        // The throwable is not inspected. Selector 20 removes the pending Runnable from the
        // wrapper's handler. Selector 21 unlocks the mutex with the e field of c_2 as the lock
        // owner. Selector 22 passes arg itself as the owner.
        when (selector) {
            20 -> (owner as ExceptionHandlerWrapper).handler.removeCallbacks(arg as Runnable)
            21 -> (owner as Mutex).unlock((arg as c_2).e)
            else -> (owner as Mutex).unlock(arg)
        }
    }
}
