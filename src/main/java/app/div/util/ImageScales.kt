/*
 * Maps ExtendedObjectFit values onto ImageView scale types, for example FILL to CENTER_CROP; the
 * when has no else, so each new case needs its own branch.
 */
package app.div.util

import android.widget.ImageView
import app.css.values.ExtendedObjectFit

object ImageScales {
    fun toScale(fit: ExtendedObjectFit): ImageView.ScaleType = when (fit) {
        ExtendedObjectFit.FILL -> ImageView.ScaleType.CENTER_CROP
        ExtendedObjectFit.NO_SCALE -> ImageView.ScaleType.CENTER
        ExtendedObjectFit.FIT -> ImageView.ScaleType.FIT_CENTER
        ExtendedObjectFit.STRETCH -> ImageView.ScaleType.FIT_XY
    }
}
