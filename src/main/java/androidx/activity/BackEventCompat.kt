/*
 * Copies the touch position, progress and swipe edge out of a platform BackEvent into public
 * fields and prints all four in toString.
 */
package androidx.activity

import android.window.BackEvent

public class BackEventCompat {

    @JvmField
    public val progress: Float
    @JvmField
    public val swipeEdge: Int
    @JvmField
    public val touchX: Float
    @JvmField
    public val touchY: Float

    /**
     * All four values are read once here; the fields are val and are never reassigned.
     */
    public constructor(backEvent: BackEvent) {
        this.touchX = backEvent.touchX
        this.touchY = backEvent.touchY
        this.progress = backEvent.progress
        this.swipeEdge = backEvent.swipeEdge
    }

    public override fun toString(): String {
        val sb = StringBuilder()
        sb.append("BackEventCompat{touchX=")
        sb.append(touchX)
        sb.append(", touchY=")
        sb.append(touchY)
        sb.append(", progress=")
        sb.append(progress)
        sb.append(", swipeEdge=")
        return sb.append(swipeEdge).append('}').toString()
    }
}
