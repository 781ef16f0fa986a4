package app.mysecret.diary.ui.section

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.diary.listing.CategoryAdapter
import app.mysecret.diary.R
import databinding.ActivityCategoryBinding
import helper.ThemeHelper

/**
 * The categories, each renamed or deleted from its row.
 */
class CategoryActivity : AppCompatActivity() {
    lateinit var binding: ActivityCategoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setTitle(R.string.main_categories)
        // The layout manager is set once. onResume swaps in a new adapter.
        binding.categoryList.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Public: the category listeners call it to reload after a change.
     */
    public override fun onResume() {
        super.onResume()
        // The list is rebuilt from getCategories on every resume, so edits made elsewhere show on
        // return.
        binding.categoryList.adapter = CategoryAdapter(this, ThemeHelper.getInstance().getCategories(this))
    }
}
