package app.mysecret.diary.ui.section

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.diary.listing.FavoriteAdapter
import app.mysecret.diary.R
import app.mysecret.diary.ui.readRecords
import app.ui.FavoriteStoreImpl
import databinding.ActivityFavoriteBinding

/**
 * The favourite records; a tap on a heart removes the record from them.
 */
class FavoriteActivity : AppCompatActivity() {
    lateinit var binding: ActivityFavoriteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFavoriteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setTitle(R.string.main_favorites)
        binding.favoriteList.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Public: FavoriteRemoveListener calls it to reload after a removal.
     */
    public override fun onResume() {
        super.onResume()
        // Only rows with FAVORITE = 1 are listed. Reading again on each resume drops records
        // removed from favourites.
        val items = readRecords(this, "SELECT * FROM MY_RECORDS_TABLE WHERE FAVORITE = 1")
        // A new FavoriteStoreImpl is made each time. It holds only the context.
        binding.favoriteList.adapter = FavoriteAdapter(this, items, FavoriteStoreImpl(this))
    }
}
