/*
 * Open AppCompatImageView with no additions, left open so DivImageView can extend it.
 */
package app.div.widget

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

open class LoadableImageView(context: Context) : AppCompatImageView(context)
