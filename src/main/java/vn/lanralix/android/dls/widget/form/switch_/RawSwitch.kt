/*
 * Draws a toggle switch as a FrameLayout with a shadow-ringed body background and a handle view
 * that sits at the start when OFF and at the end when ON. Style properties write into the
 * drawables or layout params; switchSize and dropShadow both feed updateSize, and the handle
 * margin also adds the shadow size. Every status change goes through applyStatus, which moves the
 * handle by changing its gravity, notifies listeners and refreshes drawable state. Clicks animate
 * the move with a 300 ms AutoTransition, while the status setter does not. Inflation must come
 * before the first status set, because applyStatus looks up the handle view.
 */
package vn.lanralix.android.dls.widget.form.switch_

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.AttributeSet
import android.util.Size
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import attributes.AttributeReader.readValue as getIntValue
import com.valnetra.dontpad.R
import shadow.DropShadow
import styleable.DlsStyleable
import switchstatus.SwitchStatus
import switchstatus.SwitchStatusListener
import viewutils.STATE_ON_ATTRS
import viewutils.setClickListenerSafe
import viewutils.setEnabledRecursive
import viewutils.setMarginsIfChanged

class RawSwitch(
  context: Context,
  attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0, R.style.DLS_Default) {

  companion object {
    private val DEFAULT_STATUS = SwitchStatus.OFF
  }

  private val bodyDrawable = GradientDrawable()
  private val shadowDrawable = GradientDrawable()
  /**
   * Layer 0 is the shadow and layer 1 the body, which the dropShadow setter insets.
   */
  private val layerDrawable = LayerDrawable(arrayOf(shadowDrawable, bodyDrawable))
  private val handleDrawable = GradientDrawable()
  private val transition = AutoTransition().apply {
    setDuration(300L)
  }

  private var statusListeners: HashSet<SwitchStatusListener> = hashSetOf()
  private var currentStatus = DEFAULT_STATUS

  var handleColor: ColorStateList? = null
    set(value) {
      field = value
      handleDrawable.setColor(value)
    }

  var fillColor: ColorStateList? = null
    set(value) {
      field = value
      bodyDrawable.setColor(value)
    }

  var handleSize: Int = 10
    set(value) {
      field = value
      findViewById<View>(R.id.handleIcon).updateLayoutParams {
        width = value
        height = value
      }
    }

  var handleMarginHorizontal: Int = 10
    set(value) {
      field = value
      // The shadow size is added so the handle clears the shadow ring, e.g. margin 3 with shadow 4
      // gives 7 at both start and end; the value comes from the shadow at the time of this call,
      // and the dropShadow setter does not recompute it.
      val handleMargin = value + dropShadow.size
      findViewById<View>(R.id.handleIcon)
        .setMarginsIfChanged(
          start = handleMargin,
          end = handleMargin,
        )
    }

  var borderRadius: Int = 10
    set(value) {
      field = value
      bodyDrawable.cornerRadius = value.toFloat()
      handleDrawable.cornerRadius = value.toFloat()
    }

  var dropShadow: DropShadow = DropShadow.createDefault()
    set(value) {
      field = value
      // Insets only the body, so the shadow stroke of equal width fills the band around it; a 40
      // by 20 switchSize with shadow 4 gives a 48 by 28 view.
      layerDrawable.setLayerInset(1, value.size, value.size, value.size, value.size)
      // Adding the inset to the radius keeps the outer shadow curve concentric with the body
      // corners.
      shadowDrawable.cornerRadius = borderRadius.toFloat() + value.size
      shadowDrawable.setStroke(value.size, value.color)
      updateSize()
    }

  var switchSize: Size = Size(10, 5)
    set(value) {
      field = value
      updateSize()
    }

  private fun updateSize() {
    updateLayoutParams {
      width = switchSize.width + (dropShadow.size * 2)
      height = switchSize.height + (dropShadow.size * 2)
    }
  }

  init {
    inflate(context, R.layout.dls_switch_raw, this)
    background = layerDrawable
    findViewById<View>(R.id.handleIcon).background = handleDrawable
    setClickListenerSafe {
      applyStatus(
        when (status) {
          SwitchStatus.OFF -> SwitchStatus.ON
          SwitchStatus.ON -> SwitchStatus.OFF
        },
        animate = true,
      )
    }
    context.obtainStyledAttributes(attrs, DlsStyleable.RAW_SWITCH_ATTRS, 0, R.style.DLS_Default).apply {
      val statusValue = getIntValue(DEFAULT_STATUS.value, this, 0)
      // Pick the status whose value matches the styled attribute, else the default.
      status = SwitchStatus.values().asList().firstOrNull { it.value == statusValue } ?: DEFAULT_STATUS
      recycle()
    }
  }

  override fun onCreateDrawableState(extraSpace: Int): IntArray {
    // One extra slot is reserved for the merged on state.
    val attrs = super.onCreateDrawableState(extraSpace + 1)

    // Add the "on" state so state-based drawables and colors can react to it.
    if (status == SwitchStatus.ON) {
      mergeDrawableStates(attrs, STATE_ON_ATTRS)
    }

    return attrs
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    setEnabledRecursive(enabled)
  }

  private fun applyStatus(status: SwitchStatus, animate: Boolean) {
    currentStatus = status

    if (animate) {
      // The transition must start before the gravity change so it captures the handle's old
      // position and animates the slide.
      TransitionManager.beginDelayedTransition(this, transition)
    }

    findViewById<View>(R.id.handleIcon)
      .let {
        // The cast resolves to FrameLayout.LayoutParams and holds only while the handle's parent
        // is a FrameLayout.
        val params = it.layoutParams as LayoutParams
        params.gravity = if (status == SwitchStatus.OFF) {
          Gravity.START or Gravity.CENTER_VERTICAL
        } else {
          Gravity.END or Gravity.CENTER_VERTICAL
        }

        // Reassigning the params is what requests a new layout with the changed gravity.
        it.layoutParams = params
      }

    statusListeners.forEach {
      // The parameter shadows the property, so this.status reads currentStatus, which already
      // holds the new value.
      it.onStatusChanged(this.status)
    }
    refreshDrawableState()
  }

  var status: SwitchStatus
    set(status) {
      // Programmatic changes, including the one made from styled attributes during init, skip the
      // animation.
      applyStatus(status, animate = false)
    }
    get() = currentStatus
}
