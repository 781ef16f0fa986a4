/*
 * Routes clicks from many unrelated screens through one listener. The integer type chosen at
 * construction picks a branch, and that branch casts target to the one class it expects. The
 * branches close a bottom sheet, open the add-record and PIN screens, enter PIN digits, switch a
 * date picker's input mode, clear or mask text fields, and open list and menu popups; any other
 * type goes to a fallback. No state is kept between clicks, and each branch works only on the
 * target and the clicked view.
 */
package app.diary.listing

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import analytics.AnalyticsConfig
import app.mysecret.diary.R
import app.mysecret.diary.ui.AddUpdateRecordActivity
import app.mysecret.diary.ui.MainActivity
import app.mysecret.diary.ui.PinCodeActivity
import app.mysecret.diary.ui.WelcomeActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity
import div.menu.CategoryMenuController
import div.menu.MenuItemListener
import io.appmetrica.analytics.AppMetrica
import java.util.Arrays
import div.input.ListFragment
import dateinput.DateInputFragment
import dateinput.DateState
import div.input.FocusHelper
import div.menu.MenuTrigger

/**
 * The caller must pair each type with the matching target class. A mismatched pair compiles but
 * throws ClassCastException on the first click, and any type outside 0 to 10, negative ones
 * included, goes to the fallback branch.
 */
class ActionClickListener(
    @JvmField val type: Int,
    @JvmField val target: Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> (target as BottomSheetDialog).cancel()
            1 -> {
                val activity = target as MainActivity
                if (AnalyticsConfig.enabled) {
                    // The event is sent only when analytics is switched on; the navigation below
                    // happens either way.
                    AppMetrica.reportEvent("\u041f\u0435\u0440\u0435\u0448\u0435\u043b \u0432 \u0430\u043a\u0442\u0438\u0432\u0438\u0442\u0438 \"\u0414\u043e\u0431\u0430\u0432\u0438\u0442\u044c \u0437\u0430\u043f\u0438\u0441\u044c\"")
                }
                val intent = Intent(activity, AddUpdateRecordActivity::class.java)
                intent.putExtra("isEditMode", false)
                activity.startActivity(intent)
            }
            2 -> {
                val activity = target as PinCodeActivity
                // size is read once before any change, so the check below uses the count from
                // before this click.
                val size = activity.pinDigits.size
                val digits = activity.pinDigits
                // At most four digits are collected
                if (size <= 3) {
                    val labels = arrayOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "0")
                    val binding = activity.binding
                    val buttons = arrayOf<MaterialButton>(
                        binding.button1,
                        binding.button2,
                        binding.button3,
                        binding.button4,
                        binding.button5,
                        binding.button6,
                        binding.button7,
                        binding.button8,
                        binding.button9,
                        binding.button0,
                    )
                    // The clicked view's position in buttons picks the label at the same index, so
                    // button0, tenth in the array, yields "0". A view that is not a digit button,
                    // such as delete, gives -1 and adds nothing.
                    val index = Arrays.asList(*buttons).indexOf(view)
                    if (index != -1) {
                        digits.add(labels[index])
                    }
                    // onPinChanged runs even when nothing was added, for example when delete is
                    // pressed with fewer than four digits; the delete block below then calls it a
                    // second time.
                    activity.onPinChanged(digits)
                }
                // Delete works at any length, including four digits, when the digit buttons are
                // ignored; with an empty list it does nothing. Example: digits 1, 2, 3, 4 and a
                // delete leave 1, 2, 3.
                if (view.id == activity.binding.deleteButton.id && digits.size != 0) {
                    digits.removeAt(digits.size - 1)
                    activity.onPinChanged(digits)
                }
            }
            3 -> {
                val activity = target as WelcomeActivity
                activity.startActivity(Intent(activity, PinCodeActivity::class.java))
                // Finishing removes the welcome screen from the back stack, so Back from the PIN
                // screen does not return to it.
                activity.finish()
            }
            4 -> {
                val picker = target as com.google.android.material.datepicker.w_2
                picker.G0.isEnabled = picker.M().isSelectionComplete
                picker.E0.toggle()
                // The mode flips on each click: 1 becomes 0, and 0 or any other value becomes 1.
                val inputMode = if (picker.x0 != 1) 1 else 0
                picker.x0 = inputMode
                // The description follows the new mode: after a switch into mode 1 it uses the
                // toggle-to-calendar string, otherwise the toggle-to-text string.
                val description = picker.E0.context.getString(
                    if (inputMode == 1) R.string.mtrl_picker_toggle_to_calendar_input_mode
                    else R.string.mtrl_picker_toggle_to_text_input_mode
                )
                picker.E0.contentDescription = description
                picker.Q()
            }
            5 -> {
                val delegate = target as com.google.android.material.textfield.c_2
                val editText = delegate.i
                if (editText != null) {
                    // Nothing happens when the field is absent; otherwise the text is cleared
                    // before q is called.
                    editText.text?.clear()
                    delegate.q()
                }
            }
            6 -> (target as com.google.android.material.textfield.i_2).u()
            7 -> {
                val delegate = target as com.google.android.material.textfield.s_2
                val editText = delegate.f
                if (editText != null) {
                    // The selection end is read before the transformation changes and set again
                    // afterwards, so the cursor keeps its place. A negative value, meaning no
                    // selection, is not set back.
                    val selectionEnd = editText.selectionEnd
                    val current = delegate.f
                    // Masked text becomes plain, and anything else, including no transformation,
                    // becomes masked, so each click toggles visibility.
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        delegate.f.transformationMethod = null
                    } else {
                        delegate.f.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd)
                    }
                    delegate.q()
                }
            }
            8 -> {
                val fragment = target as DateInputFragment
                val stateHolder = fragment.stateHolder
                // The state is replaced rather than changed in place: a copy of the current state
                // with true as its first argument is passed to a. h must hold a DateState or the
                // cast throws.
                stateHolder.a((stateHolder.h as DateState).copy(true))
            }
            9 -> {
                val listView = target as ListFragment
                val focusTracker = listView.focusTracker
                if (focusTracker != null) {
                    // Focus tracking is skipped when no tracker is set; the popup still opens.
                    FocusHelper.trackFocus(listView, focusTracker)
                }
                val popup = listView.popup
                // The list is reset to the first item after any headers before showing, so the
                // popup does not reopen at an earlier position.
                popup.listView?.setSelectionAfterHeaderView()
                popup.show()
            }
            10 -> {
                val trigger = target as MenuTrigger
                // The menu is anchored to the clicked view and placed below it, aligned to its
                // left edge.
                val popupMenu = androidx.appcompat.widget.PopupMenu(view.context, view, Gravity.BOTTOM or Gravity.LEFT)
                val menuSource = trigger.menuSource
                // With no menu source the menu has no items but is still shown; a non-null source
                // must be a CategoryMenuController.
                if (menuSource != null) {
                    val controller = menuSource as CategoryMenuController
                    val bindingContext = controller.bindingContext
                    val hostView = bindingContext.hostView
                    val resolver = bindingContext.resolver
                    val menu = popupMenu.menu
                    for (action in controller.actions) {
                        // position is the item count before the add, so items are numbered 0, 1, 2
                        // in action order, even though every item gets id 0 and order 0.
                        val position = menu.size()
                        // Each label is evaluated against the resolver when the menu is built, not
                        // when the listener is created.
                        val item = menu.add(0, 0, 0, action.text.evaluate(resolver) as CharSequence)
                        val presenter = controller.presenter
                        item.setOnMenuItemClickListener(MenuItemListener(hostView, action, resolver, presenter, position))
                    }
                }
                // The popup counts as shown if it was already showing or can be shown from its
                // anchor; with no anchor show() throws IllegalStateException.
                popupMenu.show()
            }
            else -> IntegrationInspectorActivity.d(target as IntegrationInspectorActivity, view)
        }
    }
}
