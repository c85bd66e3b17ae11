/*
 * Draws a checkbox from a two-layer background, with a border shape under an inset fill shape,
 * plus two icon views inflated from a layout. Each styling property stores its value and at once
 * pushes it into the drawables, icon views or layout params, so no separate refresh call is
 * needed. Setting status picks which icon is visible, recomputes the fill stroke, notifies every
 * listener and rebuilds drawable state so color lists can react to checked. A click toggles
 * between checked and empty and never produces indeterminate.
 */
package vn.lanralix.android.dls.widget.form.checkbox

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.valnetra.dontpad.R
import shadow.DropShadow
import state.Status
import state.StatusListener
import styles.StyleAttrs
import viewutils.STATE_CHECKED_ATTRS
import app.ui.gone
import viewutils.setClickListenerSafe
import viewutils.setEnabledRecursive
import app.ui.visible

class RawCheckbox(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0, R.style.DLS_Default) {

    val fillShape = GradientDrawable()
    val borderShape = GradientDrawable()
    /**
     * Layer 0 is the border drawn under layer 1, the fill. The dropShadow setter insets the fill
     * so a ring of the border layer shows around it.
     */
    val backgroundLayerShapes = LayerDrawable(arrayOf(borderShape, fillShape))

    /**
     * Being a set, a listener added twice is still notified once per change.
     */
    val statusListeners = hashSetOf<StatusListener>()

    var boxSize = 10
        set(value) {
            field = value
            // Writes into layoutParams, so it needs them to be non-null, that is, the view must
            // already have them.
            updateLayoutSize()
        }

    var borderColor: ColorStateList? = null
        set(value) {
            field = value
            refreshBorderStroke()
        }

    var fillColor: ColorStateList? = null
        set(value) {
            field = value
            fillShape.color = value
        }

    var checkedIconColor: ColorStateList? = null
        set(value) {
            field = value
            // The checked icon is tinted through its image, while the indeterminate icon is tinted
            // through its background.
            findViewById<ImageView>(R.id.checkedIcon).imageTintList = value
        }

    var indeterminateIconColor: ColorStateList? = null
        set(value) {
            field = value
            findViewById<View>(R.id.indeterminateIcon).backgroundTintList = value
        }

    var borderRadius = 10
        set(value) {
            field = value
            // The fill keeps the plain radius, while applyCornerRadius widens the border shape's
            // radius by the shadow size so the outer ring follows the inset fill.
            fillShape.cornerRadius = value.toFloat()
            applyCornerRadius()
        }

    var borderWidth = 10
        set(value) {
            field = value
            refreshBorderStroke()
        }

    var checkedIconSize = 10
        set(value) {
            field = value
            findViewById<ImageView>(R.id.checkedIcon).run {
                val lp = layoutParams
                lp.width = value
                lp.height = value
                layoutParams = lp
            }
        }

    var indeterminateIconSize = 10
        set(value) {
            field = value
            findViewById<View>(R.id.indeterminateIcon).run {
                val lp = layoutParams
                lp.width = value
                lp.height = value
                layoutParams = lp
            }
        }

    var dropShadow: DropShadow = DropShadow.createDefault()
        set(value) {
            field = value
            // Insets the fill by the shadow size on every side, leaving that band of the border
            // layer visible.
            backgroundLayerShapes.setLayerInset(1, value.size, value.size, value.size, value.size)
            applyCornerRadius()
            // For example, boxSize 10 and shadow size 3 give a 16 by 16 view, keeping the fill
            // itself at 10.
            updateLayoutSize()
        }

    var status: Status = Status.EMPTY
        set(value) {
            field = value
            when (value) {
                Status.EMPTY -> {
                    findViewById<View>(R.id.indeterminateIcon).gone()
                    findViewById<ImageView>(R.id.checkedIcon).gone()
                }
                Status.INDETERMINATE -> {
                    findViewById<View>(R.id.indeterminateIcon).visible()
                    findViewById<ImageView>(R.id.checkedIcon).gone()
                }
                Status.CHECKED -> {
                    findViewById<View>(R.id.indeterminateIcon).gone()
                    findViewById<ImageView>(R.id.checkedIcon).visible()
                }
            }
            // Runs after the field is set because the stroke depends on the new status.
            refreshBorderStroke()
            statusListeners.forEach { it.onStatusChanged(value) }
            // Makes onCreateDrawableState run again so the checked attribute follows the new
            // status.
            refreshDrawableState()
        }

    init {
        inflate(context, R.layout.dls_checkbox_raw, this)
        background = backgroundLayerShapes
        setClickListenerSafe {
            // Indeterminate also turns checked on click, since anything not checked becomes
            // checked.
            status = if (status == Status.CHECKED) Status.EMPTY else Status.CHECKED
        }

        val a = context.obtainStyledAttributes(attrs, StyleAttrs.CHECKBOX_ATTRS, 0, R.style.DLS_Default)
        val checkboxStatuses = a.getInt(0, 0)
        // Attribute index 0 holds the status value, and an unmatched value falls back to EMPTY.
        // This runs the status setter, so listeners added after construction miss this first
        // change.
        this.status = Status.values().firstOrNull { it.value == checkboxStatuses } ?: Status.EMPTY
        a.recycle()
    }

    /**
     * A checked, enabled and unpressed box drops the fill stroke; pressed or disabled boxes keep a
     * stroke of borderWidth.
     */
    fun refreshBorderStroke() {
        if (status == Status.CHECKED && isEnabled && !isPressed)
            fillShape.setStroke(0, borderColor)
        else
            fillShape.setStroke(borderWidth, borderColor)
    }

    fun applyCornerRadius() {
        // With radius 10 and shadow size 3, the border shape gets radius 13 and a 3 wide stroke in
        // the shadow color.
        borderShape.cornerRadius = borderRadius.toFloat() + dropShadow.size
        borderShape.setStroke(dropShadow.size, dropShadow.color)
    }


    fun updateLayoutSize() {
        val lp = layoutParams
        val size = boxSize + dropShadow.size * 2
        lp.height = size
        lp.width = size
        layoutParams = lp
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot for the merged checked state.
        val parentDrawableState = super.onCreateDrawableState(extraSpace + 1)
        if (status == Status.CHECKED) {
            mergeDrawableStates(parentDrawableState, STATE_CHECKED_ATTRS)
        }
        return parentDrawableState
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setEnabledRecursive(enabled)
        // Runs after the super call so refreshBorderStroke sees the new isEnabled value;
        // setPressed follows the same order for isPressed.
        refreshBorderStroke()
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        refreshBorderStroke()
    }

    companion object {
        @JvmField
        val INITIAL_STATUS = 0
    }
}
