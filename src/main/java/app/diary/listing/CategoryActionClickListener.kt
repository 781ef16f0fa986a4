/*
 * Handles three kinds of clicks for category rows and bound views, chosen by type. Type 0 opens a
 * rename dialog, type 1 opens a delete-choice dialog, and any other type moves focus to the
 * clicked view and hands the actions in extra to a presenter. The meaning of owner, holder, value
 * and extra changes with type, and each branch casts them to what it expects. Answers from both
 * dialogs go to CategoryActionListener.
 */
package app.diary.listing

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import app.mysecret.diary.R
import app.ui.support.BindingContext
import div.menu.CategoryPresenter
import div.input.FocusHelper
import java.io.Serializable

class CategoryActionClickListener(
    @JvmField val owner: Any?,
    @JvmField val holder: Any?,
    @JvmField val value: Any?,
    extra: Serializable?,
    @JvmField val type: Int,
) : View.OnClickListener {

    /**
     * extra is stored as Any so the third branch can cast it to a list, while the constructor
     * accepts only a Serializable.
     */
    @JvmField
    val extra: Any? = extra

    override fun onClick(view: View) {
        when (type) {
            0 -> showEditCategoryDialog(view)
            1 -> {
                // For type 1, owner must be a CategoryAdapter, holder a CategoryViewHolder, value the
                // category id and extra its name.
                val adapter = owner as CategoryAdapter
                val categoryHolder = holder as CategoryViewHolder
                val categoryId = value as String
                val categoryName = extra as String
                // The row position is captured when the dialog opens, not when an item is picked.
                // It is -1 (NO_POSITION) if the row is no longer bound to the adapter.
                val position = categoryHolder.bindingAdapterPosition
                // Order matters: the yes text is item 0 and the no text is item 1, which is the
                // index the listener receives.
                val items = arrayOf(
                    view.resources.getString(R.string.del_all_cat_yes),
                    view.resources.getString(R.string.del_all_cat_no),
                )
                val builder = AlertDialog.Builder(view.context)
                builder.setTitle(R.string.delete_category)
                    .setItems(
                        items,
                        CategoryActionListener(adapter, position, categoryName, view, categoryId)
                    )
                builder.create().show()
            }
            else -> {
                val bindingContext = owner as BindingContext
                val presenter = holder as CategoryPresenter
                val target = value as View
                val actions = extra as List<*>
                // Focus is tracked and requested before the actions run, so they act with the
                // clicked view focused.
                FocusHelper.trackFocus(view, bindingContext.hostView.`getInputFocusTracker$div_release`())
                view.requestFocus()
                presenter.handleActions(bindingContext, target, actions, "click")
            }
        }
    }

    private fun showEditCategoryDialog(view: View) {
        val adapter = owner as CategoryAdapter
        val categoryHolder = holder as CategoryViewHolder
        val categoryId = value as String
        val categoryName = extra as String

        val builder = AlertDialog.Builder(view.context)
        // The layout is inflated with a null parent, so its root's layout params are not applied;
        // setView below places it in the dialog.
        val inflater = adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.edit_cat_dialog, null)
        // The layout must contain an EditText with this id, or the !! throws NullPointerException.
        val editText = dialogView.findViewById<EditText>(R.id.editText)!!
        val position = categoryHolder.bindingAdapterPosition
        // The field starts with the current name, so the user edits it rather than retyping it.
        editText.setText(categoryName)

        builder
            .setTitle(R.string.edit_category)
            .setView(dialogView)
            .setCancelable(true)
            .setPositiveButton(
                R.string.save_changed_category,
                CategoryActionListener(
                    adapter,
                    editText,
                    view,
                    position,
                    categoryId,
                )
            )
            .setNegativeButton(
                R.string.exit_cat,
                DialogDismissClickListener(0)
            )

        val dialog = builder.create()
        dialog.show()
    }
}
