package app.div.widget

/** A container that can turn the clipping of its children on or off. */
interface ClippingView {
    fun setNeedClipping(needClipping: Boolean)
}
