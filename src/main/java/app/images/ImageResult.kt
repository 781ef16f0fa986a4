package app.images

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

/** A loaded image: a drawable or a bitmap. */
sealed class ImageResult

class DrawableImageResult(val drawable: Drawable) : ImageResult()

class BitmapImageResult(val bitmap: Bitmap) : ImageResult()
