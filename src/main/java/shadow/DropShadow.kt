package shadow

import android.graphics.Color

/**
 * A widget's drop shadow: a ring [size] px wide in [color] drawn around the widget's body, which is
 * inset by [size] on every side.
 */
data class DropShadow(val size: Int, val color: Int) {
    companion object {
        /**
         * No shadow: a ring 0 px wide.
         */
        @JvmStatic
        fun create() = DropShadow(0, Color.TRANSPARENT)
    }
}
