/*
 * Exercises the category screen reached from the main list's drawer, on a database seeded before
 * each test with four categories whose ids run from 1 to 4. Renames go through the edit button's
 * alert dialog, and deletions go through a two-item confirm dialog. Each change is checked both in
 * the CATEGORY_NAME table, read with Diary.column, and in the list's rows. One test scrolls the
 * list so that rows are recycled, and the last calls the div click listener directly.
 */
package app.mysecret.diary.ui

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import app.database.RecordDatabaseHelper
import app.diary.listing.CategoryActionClickListener
import app.diary.listing.CategoryViewHolder
import app.mysecret.diary.R
import app.mysecret.diary.ui.Diary.addCategory
import app.mysecret.diary.ui.Diary.column
import app.mysecret.diary.ui.Diary.fromDrawer
import app.mysecret.diary.ui.Diary.idle
import app.mysecret.diary.ui.section.CategoryActivity
import app.ui.support.BindingContext
import com.yandex.div.core.view2.Div2View
import div.menu.CategoryPresenter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CategoryScreenTest {
    @Before
    fun categories() {
        RecordDatabaseHelper.instance = null
        // Insert order fixes the ids the assertions rely on: Default 1, Work 2, Home 3, Trips 4.
        for (name in listOf("Default", "Work", "Home", "Trips")) addCategory(name)
    }

    private fun row(activity: CategoryActivity, position: Int): CategoryViewHolder {
        // Runs pending main-looper work first, so the adapter's latest data is laid out before the
        // holder is looked up.
        idle()
        return activity.binding.categoryList.findViewHolderForAdapterPosition(position) as CategoryViewHolder
    }

    private fun rename(activity: CategoryActivity, position: Int, name: String) {
        row(activity, position).editButton.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The dialog's EditText is filled in directly instead of typed into; the positive button
        // then submits it.
        dialog.findViewById<EditText>(R.id.editText)!!.setText(name)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun renameCategoryAndRefuseBlankName() {
        val activity = fromDrawer(R.id.nav_categories, CategoryActivity::class.java)
        // Leading and trailing spaces are dropped: "  Job " is stored and shown as "Job".
        rename(activity, 1, "  Job ")
        assertEquals(listOf("Default", "Job", "Home", "Trips"), column("SELECT CAT_NAME FROM CATEGORY_NAME ORDER BY CAT_ID"))
        assertEquals(activity.getString(R.string.category_update), ShadowToast.getTextOfLatestToast())
        assertEquals("Job", row(activity, 1).titleView.text.toString())

        // A name of spaces only trims to empty, so the rename is refused with a toast and row 3
        // keeps Home.
        rename(activity, 2, "   ")
        assertEquals(activity.getString(R.string.field_empty_category), ShadowToast.getTextOfLatestToast())
        assertEquals("Home", column("SELECT CAT_NAME FROM CATEGORY_NAME WHERE CAT_ID = 3")[0])
    }

    @Test
    fun deleteCategoryShiftsHigherIdsDownAndFirstHasNoButtons() {
        val activity = fromDrawer(R.id.nav_categories, CategoryActivity::class.java)
        // Position 0 holds Default, which shows neither an edit nor a delete button.
        assertEquals(View.GONE, row(activity, 0).editButton.visibility)
        assertEquals(View.GONE, row(activity, 0).deleteButton.visibility)
        assertEquals(View.VISIBLE, row(activity, 1).deleteButton.visibility)

        row(activity, 1).deleteButton.performClick()
        // Item 1 of the confirm dialog declines, leaving all four rows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        assertEquals(4, column("SELECT CAT_ID FROM CATEGORY_NAME").size)

        row(activity, 1).deleteButton.performClick()
        // Item 0 confirms: Work (id 2) is removed, and Home and Trips move down from ids 3 and 4
        // to 2 and 3.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        assertEquals(
            listOf("1 Default", "2 Home", "3 Trips"),
            column("SELECT CAT_ID || ' ' || CAT_NAME FROM CATEGORY_NAME ORDER BY CAT_ID")
        )
        assertEquals(activity.getString(R.string.category_delete) + " Work", ShadowToast.getTextOfLatestToast())
        assertEquals(3, activity.binding.categoryList.adapter!!.itemCount)
    }

    @Test
    fun theDefaultCategoryShowsNoButtonsOnARecycledRow() {
        // Thirty more rows make the list long enough that scrolling down and back up rebinds
        // position 0 from recycled holders.
        repeat(30) { addCategory("Day $it") }
        val list = fromDrawer(R.id.nav_categories, CategoryActivity::class.java).binding.categoryList
        for (dy in listOf(100, -100)) repeat(30) {
            list.scrollBy(0, dy)
            idle()
        }
        assertEquals(View.GONE, (list.findViewHolderForAdapterPosition(0) as CategoryViewHolder).deleteButton.visibility)
    }

    @Test
    fun divClickTracksFocusThenHandlesActions() {
        val activity = fromDrawer(R.id.nav_categories, CategoryActivity::class.java)
        val host = Div2View(activity)
        val presenter = CategoryPresenter()
        var ran = 0
        val actions = arrayListOf<Any>(Runnable { ran++ })
        val view = View(activity)
        // Called directly with a Runnable in the actions list; the click must first move input
        // focus to the clicked view and then run the action once.
        CategoryActionClickListener(BindingContext(host, null), presenter, view, actions, 2).onClick(view)
        assertEquals(view, host.`getInputFocusTracker$div_release`().focusedView)
        assertEquals(1, ran)
    }
}
