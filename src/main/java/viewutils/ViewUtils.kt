@file:JvmName("ViewUtils")

package viewutils

import android.view.View
import android.view.ViewGroup
import app.serialization.AppUtils

/**
 * The form widgets' view helpers: AppUtils' as Kotlin extensions, and relative margins.
 */
val STATE_ERROR_ATTRS: IntArray = AppUtils.STATE_ERROR_ATTRS
val STATE_CHECKED_ATTRS: IntArray = AppUtils.STATE_CHECKED_ATTRS
val STATE_SELECTED_ATTRS: IntArray = AppUtils.STATE_SELECTED_ATTRS
val STATE_ON_ATTRS: IntArray = AppUtils.STATE_ON_ATTRS

fun View.setClickListenerSafe(listener: View.OnClickListener?) = AppUtils.setClickListenerSafe(this, listener)

fun ViewGroup.setEnabledRecursive(enabled: Boolean) = AppUtils.setEnabledRecursive(this, enabled)

/**
 * Sets the start, top, end and bottom margins given, keeping the others; lays the view out again
 * only when one of them changes.
 */
fun View.setMarginsIfChanged(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    // The parent's layout params must be MarginLayoutParams, or this cast throws.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    val newStart = start ?: params.marginStart
    val newTop = top ?: params.topMargin
    val newEnd = end ?: params.marginEnd
    val newBottom = bottom ?: params.bottomMargin
    // Nothing is written when nothing changes. For example, start = 8 with marginStart already 8
    // and the other arguments null skips the layout pass.
    if (newStart != params.marginStart || newTop != params.topMargin ||
        newEnd != params.marginEnd || newBottom != params.bottomMargin
    ) {
        params.marginStart = newStart
        params.topMargin = newTop
        params.marginEnd = newEnd
        params.bottomMargin = newBottom
        // Assigning layoutParams again requests a layout. Writing the fields alone would not.
        layoutParams = params
    }
}
