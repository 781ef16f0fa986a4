/*
 * Checks ActionClickListener, whose onClick picks its action from an integer code and the object
 * it was built with, against Material and platform widgets. Each test builds the target, clicks
 * through a listener with that target's code and reads the widget state back. The tests cover date
 * pickers (4, 8), text field icons (5, 7), popups (6, 9, 10) and closing a screen (99).
 */
package app.diary.listing

import android.app.Activity
import android.text.method.PasswordTransformationMethod
import android.view.MenuItem
import android.view.View
import android.widget.*
import android.view.ContextThemeWrapper
import app.mysecret.diary.R
import app.session.SessionFactory
import app.ui.support.BindingContext
import com.google.android.material.datepicker.SingleDateSelector
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.*
import com.yandex.div.core.view2.Div2View
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity
import expressions.Expression
import div.menu.CategoryMenuController
import div.menu.CategoryPresenter
import div.input.ListFragment
import dateinput.*
import div.input.InputFocusTracker
import div.menu.MenuTrigger
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActionClickListenerWidgetsTest {
    /**
     * Material widgets such as CheckableImageButton need a MaterialComponents theme on their
     * context, so the application context is wrapped in one.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)

    @Test
    fun datePickerTogglesInputModeAndDateInputOpens() {
        val picker = com.google.android.material.datepicker.w_2(
            View(context).apply { isEnabled = false }, CheckableImageButton(context), SingleDateSelector().apply { select(0L) }
        )
        ActionClickListener(4, picker).onClick(picker.E0)
        assertTrue(picker.G0.isEnabled && picker.E0.isChecked)
        assertEquals(listOf(1, 1), listOf(picker.x0, picker.shownMode))
        assertEquals(context.getString(R.string.mtrl_picker_toggle_to_calendar_input_mode), picker.E0.contentDescription)
        val input = DateInputFragment()
        ActionClickListener(8, input).onClick(picker.E0)
        assertTrue((input.stateHolder.h as DateState).opened)
    }

    @Test
    fun textFieldIconsActOnTheirField() {
        val view = View(context)
        // Code 5 acts on the EditText given to c_2, not on the clicked view: it empties that field
        // and sets iconShown false.
        val clear = c_2(EditText(context).apply { setText("abc") }).apply { iconShown = true }
        ActionClickListener(5, clear).onClick(view)
        assertEquals("", clear.i.text.toString())
        assertFalse(clear.iconShown)

        val field = EditText(context).apply {
            setText("secret")
            transformationMethod = PasswordTransformationMethod.getInstance()
            setSelection(3)
        }
        // Code 7 flips between no transformation and PasswordTransformationMethod, keeping the
        // selection end at 3 and toggle.checked in step: checked while the text shows plainly.
        val toggle = s_2(field)
        ActionClickListener(7, toggle).onClick(view)
        assertNull(field.transformationMethod)
        assertEquals(3, field.selectionEnd)
        assertTrue(toggle.checked)
        ActionClickListener(7, toggle).onClick(view)
        assertTrue(field.transformationMethod is PasswordTransformationMethod)
        assertFalse(toggle.checked)
    }

    @Test
    fun popupsOpenFromTheirViews() {
        // setup() takes the activity to resumed, so its window can host the popups opened below.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.Theme_MaterialComponents_Light)
        val dropdownField = AutoCompleteTextView(activity)
        val select = ListFragment(activity).apply { focusTracker = InputFocusTracker() }
        val anchor = View(activity)
        activity.setContentView(LinearLayout(activity).apply {
            addView(dropdownField)
            addView(select)
            addView(anchor)
        })
        // The adapter gives the dropdown one entry to show; code 6 opens it from the field and
        // marks the icon checked.
        dropdownField.setAdapter(ArrayAdapter(activity, android.R.layout.simple_list_item_1, listOf("a")))
        val dropdown = i_2(dropdownField)
        ActionClickListener(6, dropdown).onClick(dropdownField)
        assertTrue(dropdown.checked && dropdownField.isPopupShowing)

        select.popup.setAdapter(ArrayAdapter(activity, android.R.layout.simple_list_item_1, listOf("a", "b")))
        // Code 9 records the select as the focused view in its InputFocusTracker and shows its
        // popup.
        ActionClickListener(9, select).onClick(select)
        assertSame(select, select.focusTracker.focusedView)
        assertTrue(select.popup.isShowing)

        var edits = 0
        val controller = CategoryMenuController(
            BindingContext(Div2View(activity), SessionFactory.defaultFactory),
            listOf(
                CategoryMenuController.Item(Expression("Edit"), listOf(Runnable { edits++ })),
                CategoryMenuController.Item(Expression("Delete"), emptyList<Any>()),
            ),
            CategoryPresenter(),
        )
        // Code 10 reads the controller from menuSource and shows a popup window listing one entry
        // per Item, with titles in list order.
        ActionClickListener(10, MenuTrigger().apply { menuSource = controller }).onClick(anchor)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        val list = popup.contentView as ListView
        assertEquals(listOf("Edit", "Delete"), (0 until list.adapter.count).map { (list.adapter.getItem(it) as MenuItem).title.toString() })
        // Clicking position 0 runs the Edit item's Runnable once; the Delete item has no actions.
        list.performItemClick(null, 0, 0)
        assertEquals(1, edits)
    }

    @Test
    fun inspectorCloseEndsTheScreen() {
        val inspector = Robolectric.buildActivity(IntegrationInspectorActivity::class.java).create().get()
        // Code 99, with the inspector activity as target, finishes that activity.
        ActionClickListener(99, inspector).onClick(View(inspector))
        assertTrue(inspector.isFinishing)
    }
}
