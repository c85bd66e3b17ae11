/*
 * Draws a circular radio control as a FrameLayout whose background stacks a shadow ring behind a
 * body, with an inflated inner-circle view shown only while selected. The public style properties
 * write straight into the shared drawables or layout params, and both radioSize and dropShadow
 * feed updateSize so the shadow ring lies outside the body. A click flips between EMPTY and
 * SELECTED through the status setter, which toggles the inner circle, notifies listeners and
 * refreshes drawable state. The layout must be inflated before status is first set, because the
 * setter looks up the inner circle view.
 */
package vn.lanralix.android.dls.widget.form.radio

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import attributes.AttributeReader.readValue as getIntValue
import com.valnetra.dontpad.R
import radio.RadioStatus
import radiostatus.RadioStatusListener
import shadow.DropShadow
import styleable.DlsStyleable
import viewutils.STATE_SELECTED_ATTRS
import viewutils.setClickListenerSafe
import viewutils.setEnabledRecursive

class RawRadio(
  context: Context,
  attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0, R.style.DLS_Default) {

  private val bodyDrawable = GradientDrawable()
  private val shadowDrawable = GradientDrawable()
  /**
   * Layer 0 is the shadow and layer 1 the body; the dropShadow setter insets index 1 only.
   */
  private val layerDrawable = LayerDrawable(arrayOf(shadowDrawable, bodyDrawable))
  private val innerCircleDrawable = GradientDrawable()

  private var statusListeners: HashSet<RadioStatusListener> = hashSetOf()
  private var currentStatus = DEFAULT_STATUS

  var borderColor: ColorStateList? = null
    set(value) {
      field = value
      // Uses the current borderWidth, while the borderWidth setter uses the current borderColor,
      // so either may be set first and both end up applied.
      bodyDrawable.setStroke(borderWidth, value)
    }

  var fillColor: ColorStateList? = null
    set(value) {
      field = value
      bodyDrawable.setColor(value)
    }

  var innerCircleIconColor: ColorStateList? = null
    set(value) {
      field = value
      innerCircleDrawable.setColor(value)
    }

  var innerCircleIconSize: Int = 10
    set(value) {
      field = value
      findViewById<View>(R.id.innerCircleIcon).updateLayoutParams {
        width = value
        height = value
      }
    }

  var borderRadius: Int = 10
    set(value) {
      field = value
      bodyDrawable.cornerRadius = value.toFloat()
      innerCircleDrawable.cornerRadius = value.toFloat()
    }

  var borderWidth: Int = 10
    set(value) {
      field = value
      bodyDrawable.setStroke(value, borderColor)
    }

  var dropShadow: DropShadow = DropShadow.createDefault()
    set(value) {
      field = value
      // Insetting the body by the shadow size on every side leaves a band that the shadow stroke
      // of the same width fills; with radioSize 20 and size 4 the view becomes 28 by 28 and the
      // body is its centred 20 by 20.
      layerDrawable.setLayerInset(1, value.size, value.size, value.size, value.size)
      // Adding the inset to the radius keeps the outer shadow curve concentric with the body
      // corners.
      shadowDrawable.cornerRadius = borderRadius.toFloat() + value.size
      shadowDrawable.setStroke(value.size, value.color)
      updateSize()
    }

  var radioSize: Int = 10
    set(value) {
      field = value
      updateSize()
    }

  private fun updateSize() {
    updateLayoutParams {
      width = radioSize + (dropShadow.size * 2)
      height = radioSize + (dropShadow.size * 2)
    }
  }

  companion object {
    private val DEFAULT_STATUS = RadioStatus.EMPTY
  }

  init {
    inflate(context, R.layout.dls_radio_raw, this)
    background = layerDrawable
    findViewById<View>(R.id.innerCircleIcon).background = innerCircleDrawable
    // The toggle goes through the status setter, so visibility and listeners update just as for a
    // programmatic change.
    setClickListenerSafe {
      status = when (status) {
        RadioStatus.EMPTY -> RadioStatus.SELECTED
        RadioStatus.SELECTED -> RadioStatus.EMPTY
      }
      refreshDrawableState()
    }
    context.obtainStyledAttributes(attrs, DlsStyleable.RAW_RADIO_ATTRS, 0, R.style.DLS_Default).apply {
      val statusValue = getIntValue(DEFAULT_STATUS.value.value, this, 0)
      // Pick the status whose value matches the styled attribute, else the default.
      status = RadioStatus.values().asList().firstOrNull { it.value.value == statusValue } ?: DEFAULT_STATUS
      recycle()
    }
  }

  override fun onCreateDrawableState(extraSpace: Int): IntArray {
    // One extra slot is requested so the selected state can be merged in without overflowing the
    // array.
    val attrs = super.onCreateDrawableState(extraSpace + 1)

    // Add the selected state so state-based drawables and colors can react to it.
    if (status == RadioStatus.SELECTED) {
      mergeDrawableStates(attrs, STATE_SELECTED_ATTRS)
    }

    return attrs
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    setEnabledRecursive(enabled)
  }

  var status: RadioStatus
    set(value) {
      currentStatus = value
      findViewById<View>(R.id.innerCircleIcon).visibility =
        if (currentStatus == RadioStatus.SELECTED) View.VISIBLE else View.GONE

      // Listeners get the new status, since the getter already reads the updated currentStatus.
      statusListeners.forEach {
        it.onStatusChanged(status)
      }
      refreshDrawableState()
    }
    get() = currentStatus
}
