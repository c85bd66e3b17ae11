/*
 * ModalView is a card that inflates the dls_modal layout into itself and draws a drop shadow under
 * a rounded fill through a single LayerDrawable set as its background. Text and button properties
 * push values straight into the inflated child views and hide the empty ones, and the two action
 * texts also decide whether the footer group and bottom divider show. Construction order matters:
 * inflate first, then wire clicks, then apply styled attributes, then apply the layout and color
 * configs, whose setters restyle fonts, sizes, colors and the shadow. Clicks go to the optional
 * callback.
 */
package ui.modal

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.serialization.AppUtils
import com.valnetra.dontpad.R
import component.BaseConfigHelper
import component.ComponentLayout
import config.ColorConfig
import config.ConfigHelper
import config.LayoutConfig
import shadow.DropShadow
import shadow.ShadowDrawable
import app.util.applyTypeface as setTextFontAppearance
import app.typography.FontSize
import app.typography.FontWeight
import vn.lanralix.android.dls.base.DLSTextView
import vn.lanralix.android.dls.widget.button.primary.PrimaryButton
import vn.lanralix.android.dls.widget.button.secondary.SecondaryButton
import vn.lanralix.android.dls.widget.button_group.ButtonGroup

class ModalView(
  context: Context,
  set: AttributeSet?,
  defStyleAttr: Int = 0,
  defStyleRes: Int = R.style.DLS_Default
) :
  ComponentLayout(context, null, defStyleAttr, defStyleRes) {

  private val shadowDrawable = ShadowDrawable()
  private val fillDrawable = GradientDrawable()
  /**
   * The shadow is layer 0 and the fill is layer 1; updateShadow insets only layer 1, so the shadow
   * stays visible in the band around the fill.
   */
  private val layerDrawable = LayerDrawable(arrayOf<Drawable>(shadowDrawable, fillDrawable))

  /**
   * Kept so updateShadow can copy the radius to the shadow drawable, which receives it only there.
   */
  private var cornerRadius = 10

  init {
    // Results are not used.
    FontSize.createDefault()
    FontSize.createDefault()
    FontSize.createDefault()
  }

  /**
   * Outer size of the close icon view and size of its image; updateCloseIconPadding pads by half
   * their difference, so 10 and 8 give 1 pixel on each side.
   */
  private var closeIconSize = 10
  private var closeIconSourceSize = 8
  /**
   * Replaced by applyColorConfig through setDropShadow during construction.
   */
  private var dropShadow = DropShadow.createDefault()

    /**
     * The lookups in these setters assume the layout is already inflated; the initializers do not
     * run the setters, and the second init block assigns values only after inflating. Null or
     * empty text hides the view with GONE so it takes no space.
     */
    var title: CharSequence? = null
        set(value) {
            field = value
            val view = findViewById<DLSTextView>(R.id.titleTextView)
            view.text = value
            view.visibility =
                    if (value.isNullOrEmpty())
                View.GONE
            else
                    View.VISIBLE
    }

    /**
     * Same rule as title: empty text hides the message view.
     */
    var message: CharSequence? = null
        set(value) {
            field = value
            val view = findViewById<DLSTextView>(R.id.messageTextView)
            view.text = value
            view.visibility =
                if (value.isNullOrEmpty())
                     View.GONE
                 else
                     View.VISIBLE
    }

    /**
     * Unlike title and message, content never changes visibility, so null or empty text leaves an
     * empty but visible view.
     */
    var content: CharSequence? = null
        set(value) {
            field = value
            findViewById<DLSTextView>(R.id.contentTextView).text = value
        }
    var mainActionText: CharSequence? = null
        set(value) {
            field = value
            findViewById<PrimaryButton>(R.id.mainActionButton).text = value
            findViewById<PrimaryButton>(R.id.mainActionButton).visibility =
                if (value.isNullOrEmpty())
                    View.GONE
                else
                    View.VISIBLE
            // Runs after field is assigned because updateFooterVisibility reads both
            // mainActionText and subActionText.
            updateFooterVisibility()
    }
    var subActionText: CharSequence? = null
        set(value) {
            field = value
            findViewById<SecondaryButton>(R.id.subActionButton).text = value
            findViewById<SecondaryButton>(R.id.subActionButton).visibility =
                if (value.isNullOrEmpty())
                    View.GONE
                else
                    View.VISIBLE
            updateFooterVisibility()
    }

    /**
     * True shows the close icon; false removes it from layout with GONE.
     */
    var showCloseIcon = true
        set(value) {
            field = value
            val view = findViewById<ImageView>(R.id.closeIcon)
            view.visibility =
                if (value) {
                    View.VISIBLE
             } else {
                     View.GONE
            }
    }

  /**
   * A value equal to LinearLayout.VERTICAL stretches both buttons to full width; every other
   * value, including the default 0, gives each button weight 1 and width 0 so they split the row
   * evenly. bringToFront moves the chosen button last in its parent's child order: the secondary
   * one when vertical, the primary one otherwise.
   */
  var footerOrientation = 0
    set(orientation) {
      field = orientation
      findViewById<ButtonGroup>(R.id.buttonGroup).setOrientation(orientation)

      if (orientation == LinearLayout.VERTICAL) {
        val mainActionButton = findViewById<PrimaryButton>(R.id.mainActionButton)
        mainActionButton.layoutParams =
            mainActionButton.layoutParams.apply {
              width = LayoutParams.MATCH_PARENT
            }
        val subActionButton = findViewById<SecondaryButton>(R.id.subActionButton)
        subActionButton.layoutParams =
            subActionButton.layoutParams.apply {
              width = LayoutParams.MATCH_PARENT
            }
        findViewById<SecondaryButton>(R.id.subActionButton).bringToFront()
      } else {
        val mainActionButton = findViewById<PrimaryButton>(R.id.mainActionButton)
        mainActionButton.layoutParams =
            (mainActionButton.layoutParams as LinearLayout.LayoutParams).apply {
              weight = 1f
              width = 0
            }
        val subActionButton = findViewById<SecondaryButton>(R.id.subActionButton)
        subActionButton.layoutParams =
            (subActionButton.layoutParams as LinearLayout.LayoutParams).apply {
              weight = 1f
              width = 0
            }
        findViewById<PrimaryButton>(R.id.mainActionButton).bringToFront()
      }
      findViewById<PrimaryButton>(R.id.mainActionButton)
    }

  /**
   * Null means clicks do nothing, since each listener calls through callback?.
   */
  internal var callback: ModalActionCallback? = null

  init {
    // Must come first: every lookup and property setter below needs the inflated child views.
    FrameLayout.inflate(context, R.layout.dls_modal, this)
    background = layerDrawable
    // The lambdas read callback at click time, so a callback assigned after construction still
    // receives these clicks.
    AppUtils.setClickListenerSafe(findViewById<ImageView>(R.id.closeIcon)) { callback?.onCloseClick() }
    AppUtils.setClickListenerSafe(findViewById<PrimaryButton>(R.id.mainActionButton)) { callback?.onMainActionClick() }
    AppUtils.setClickListenerSafe(findViewById<SecondaryButton>(R.id.subActionButton)) { callback?.onSubActionClick() }
    // Each assignment below runs its property setter, so views, visibility and the footer are
    // updated from the styled values.
    val array = context.obtainStyledAttributes(null, R.styleable.DLSModal, defStyleAttr, defStyleRes)
    title = array.getString(6)
    message = array.getString(2)
    content = array.getString(3)
    mainActionText = array.getString(1)
    subActionText = array.getString(5)
    // Default 0 selects the weighted, side-by-side branch of footerOrientation; showCloseIcon
    // defaults to shown.
    footerOrientation = array.getInt(0, 0)
    showCloseIcon = array.getBoolean(4, true)
    // Released only after every value has been read.
    array.recycle()
    // Both casts assume the helper's configs are the modal types that applyLayoutConfig and
    // applyColorConfig cast to again.
    applyLayoutConfig((configHelper as BaseConfigHelper).layoutConfig() as LayoutConfig)
    applyColorConfig((configHelper as BaseConfigHelper).colorConfig() as ColorConfig)
  }

  override fun createConfigHelper(): ConfigHelper {
    return ModalConfigHelper(this)
  }

  /**
   * updateShadow passes the same radius to the shadow so its corners match the fill.
   */
  private fun setBorderRadius(value: Int) {
    cornerRadius = value
    fillDrawable.cornerRadius = value.toFloat()
    updateShadow()
  }

  private fun setTitleColor(value: Int) {
    findViewById<DLSTextView>(R.id.titleTextView).setTextColor(value)
  }

  private fun setTitleFontSize(value: FontSize) {
    findViewById<DLSTextView>(R.id.titleTextView).setFontSize(value)
  }

  private fun setTitleFontWeight(fontWeight: FontWeight) {
    findViewById<DLSTextView>(R.id.titleTextView).setTextFontAppearance(fontUtils, fontWeight)
  }

  private fun setMessageColor(value: Int) {
    findViewById<DLSTextView>(R.id.messageTextView).setTextColor(value)
  }

  private fun setMessageFontSize(value: FontSize) {
    findViewById<DLSTextView>(R.id.messageTextView).setFontSize(value)
  }

  private fun setMessageFontWeight(fontWeight: FontWeight) {
    findViewById<DLSTextView>(R.id.messageTextView).setTextFontAppearance(fontUtils, fontWeight)
  }

  private fun setContentColor(value: Int) {
    findViewById<DLSTextView>(R.id.contentTextView).setTextColor(value)
  }

  private fun setContentFontSize(value: FontSize) {
    findViewById<DLSTextView>(R.id.contentTextView).setFontSize(value)
  }

  private fun setContentFontWeight(fontWeight: FontWeight) {
    findViewById<DLSTextView>(R.id.contentTextView).setTextFontAppearance(fontUtils, fontWeight)
  }

  private fun setCloseIconColor(value: Int) {
    findViewById<ImageView>(R.id.closeIcon).setColorFilter(value)
  }

  /**
   * Changes both dimensions and then re-pads, so the image keeps its source size centred inside
   * the larger view.
   */
  private fun setCloseIconSize(value: Int) {
    closeIconSize = value
    findViewById<ImageView>(R.id.closeIcon).apply {
      layoutParams = layoutParams.apply {
        width = value
        height = value
      }
    }
    updateCloseIconPadding()
  }

  private fun setCloseSrcSize(value: Int) {
    closeIconSourceSize = value
    updateCloseIconPadding()
  }

  /**
   * Integer division rounds toward zero: 25 and 16 give 4, and a source larger than the view, 8
   * and 10, gives -1.
   */
  fun updateCloseIconPadding() {
    findViewById<ImageView>(R.id.closeIcon).apply {
      val padding = (closeIconSize - closeIconSourceSize) / 2
      setPadding(padding,padding,padding,padding)
    }
  }

  private fun setDividerColor(value: Int) {
    findViewById<View>(R.id.topDivider).setBackgroundColor(value)
    findViewById<View>(R.id.bottomDivider).setBackgroundColor(value)
  }

  /**
   * Both dividers always share one height.
   */
  private fun setDividerHeight(value: Int) {
    findViewById<View>(R.id.topDivider).layoutParams = findViewById<View>(R.id.topDivider).layoutParams.apply {
      height = value
    }
      findViewById<View>(R.id.bottomDivider).layoutParams = findViewById<View>(R.id.bottomDivider).layoutParams.apply {
          height = value
      }
  }

  private fun setFillColor(value: Int) {
      fillDrawable.setColor(value)
  }

  private fun setDropShadow(value: DropShadow) {
    dropShadow = value
    updateShadow()
  }

  /**
   * Throws ClassCastException for any config that is not a ModalLayoutConfig. The base config is
   * applied first. Close icon size and source size each re-run the padding, so their final padding
   * does not depend on their order.
   */
  override fun applyLayoutConfig(configs: LayoutConfig) {
    val config = configs as ModalLayoutConfig
    super.applyLayoutConfig(config)

    this.setBorderRadius(config.borderRadius)
    this.setTitleFontSize(config.titleFontSize)
    this.setTitleFontWeight(config.titleFontWeight)

    this.setMessageFontSize(config.messageFontSize)
    this.setMessageFontWeight(config.messageFontWeight)

    this.setContentFontSize(config.contentFontSize)
    this.setContentFontWeight(config.contentFontWeight)

    this.setDividerHeight(config.dividerHeight)

    this.setCloseIconSize(config.closeIconSize)
    this.setCloseSrcSize(config.closeSrcSize)
  }

  /**
   * The drop shadow is set last, so updateShadow uses the radius already set by applyLayoutConfig.
   */
  override fun applyColorConfig(configs: ColorConfig) {
    val colorScheme = configs as ModalColorConfig

    this.setTitleColor(colorScheme.titleColor)
    this.setMessageColor(colorScheme.messageColor)
    this.setContentColor(colorScheme.contentColor)
    this.setCloseIconColor(colorScheme.closeIconColor)

    this.setFillColor(colorScheme.fillColor)
    this.setDividerColor(colorScheme.dividerColor)
    this.setDropShadow(colorScheme.dropShadow)
  }

  /**
   * The fill layer is inset by the shadow size on every side, and the view is padded by the same
   * amount so children sit inside the fill; with size 8 both start 8 pixels in.
   */
  fun updateShadow() {
    shadowDrawable.setShadow(dropShadow)
    shadowDrawable.cornerRadius = cornerRadius
    shadowDrawable.invalidateSelf()

    val inset = dropShadow.size
    layerDrawable.setLayerInset(1, inset, inset, inset, inset)
    setPadding(inset, inset, inset, inset)
  }

  /**
   * The footer and bottom divider are hidden only when both action texts are null or empty; one
   * non-empty text shows both.
   */
  fun updateFooterVisibility() {
    if (mainActionText.isNullOrEmpty() && subActionText.isNullOrEmpty()) {
      AppUtils.setGone(findViewById<ButtonGroup>(R.id.buttonGroup))
      AppUtils.setGone(findViewById<View>(R.id.bottomDivider))
    } else {
      AppUtils.setVisible(findViewById<ButtonGroup>(R.id.buttonGroup))
      AppUtils.setVisible(findViewById<View>(R.id.bottomDivider))
    }
  }

  interface ModalActionCallback {
    fun onCloseClick()
    fun onMainActionClick()
    fun onSubActionClick()
  }

  /**
   * Holds the same text fields as ModalView, with the close icon shown by default.
   */
  class ModalContent {
    var title: CharSequence? = null
    var message: CharSequence? = null
    var content: CharSequence? = null
    var mainActionText: CharSequence? = null
    var subActionText: CharSequence? = null
    var showCloseIcon = true
  }

  companion object {
    /**
     * Equals LinearLayout.HORIZONTAL and the default of footerOrientation.
     */
    const val HORIZONTAL_ORIENTATION = 0

    /** The name the click dispatchers (app/library, library) give HORIZONTAL_ORIENTATION. */
    const val DEFAULT_ALIGNMENT = HORIZONTAL_ORIENTATION
  }
}
