@file:JvmName("TextViews")

package app.util

import android.widget.TextView
import app.typography.FontFactory
import app.typography.FontWeight

/**
 * Sets the typeface of the given weight from the view's font utils.
 */
fun TextView.applyTypeface(fontUtils: FontFactory, fontWeight: FontWeight) {
    // This replaces the typeface set by XML or by an earlier call.
    typeface = fontUtils.getFont(fontWeight).typeface
}
