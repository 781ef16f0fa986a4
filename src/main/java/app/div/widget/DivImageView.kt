/*
 * LoadableImageView whose setImageScale just assigns the given ImageView scale type to scaleType.
 */
package app.div.widget

import android.content.Context
import android.widget.ImageView

class DivImageView(context: Context) : LoadableImageView(context) {
    fun setImageScale(scale: ImageView.ScaleType) {
        scaleType = scale
    }
}
