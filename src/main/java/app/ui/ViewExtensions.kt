@file:JvmName("ViewExtensions")

package app.ui

import android.view.View
import app.serialization.AppUtils

/**
 * Hides the view through AppUtils.setGone.
 */
fun View.gone() = AppUtils.setGone(this)

fun View.visible() = AppUtils.setVisible(this)

/**
 * Sets the margins given, keeping the current ones of the sides not given (AppUtils.updateMargins,
 * which lays out again only when a margin changes).
 */
fun View.setMarginsIfChanged(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) =
    AppUtils.updateMargins(
        this, left ?: 0, top ?: 0, right ?: 0, bottom ?: 0,
        (if (left == null) 1 else 0) or (if (top == null) 2 else 0) or
            (if (right == null) 4 else 0) or (if (bottom == null) 8 else 0)
    )
