/*
 * Inflates the toast layout once, at construction, and restyles it on each bind. bind copies the
 * builder's style, message and icon visibility into the inflated children. It then asks a new
 * ToastRenderer for a size spec and a color config and applies them to the background drawable,
 * the padding, the icon's layout params and the message's font. The callback is set from within
 * the module: a tap reports onAction, and leaving the window reports onDismissed. bind looks its
 * children up by id, so it depends on the inflation done in init.
 */
package app.toast

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import app.util.applyTypeface
import com.valnetra.dontpad.R
import vn.lanralix.android.dls.base.DLSTextView

/**
 * The view of a CustomToast: an optional left icon and the message, on the background color of
 * its style. ToastRenderer gives its sizes, colors and icon.
 */
class ToastView(context: Context) : LinearLayout(context) {

    enum class Style { INFO, SUCCESS, WARNING, ERROR, IN_PROGRESS }

    interface Listener {
        fun onDismissed()
        fun onAction()
    }

    /**
     * What a toast shows; CustomToast.make builds the toast from it.
     */
    class Builder {
        @JvmField
        var message: String? = null

        @JvmField
        var showLeftIcon: Boolean = false

        @JvmField
        var style: Style = DEFAULT_STYLE

        fun withStyle(style: Style): Builder {
            this.style = style
            return this
        }
    }

    /**
     * Changed only by bind, so it holds the style last bound; before any bind it is INFO.
     */
    var style: Style = DEFAULT_STYLE
        private set

    internal var callback: Listener? = null

    /**
     * One drawable serves the whole view: applySpec sets its corner radius and applyStyle its
     * fill, so both must act on this same instance.
     */
    private val background = GradientDrawable()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        inflate(context, R.layout.dls_toast, this)
        setBackground(background)
        // A tap on the toast is its action.
        setOnClickListener { callback?.onAction() }
    }

    fun bind(builder: Builder) {
        style = builder.style
        findViewById<DLSTextView>(R.id.messageTextView).text = builder.message
        findViewById<ImageView>(R.id.leftIconImv).visibility = if (builder.showLeftIcon) VISIBLE else GONE
        val renderer = ToastRenderer(this)
        // The spec and the style touch different properties of the shared background, the spec its
        // radius and the style its color. The casts throw ClassCastException if the renderer
        // returns other config types.
        applySpec(renderer.createSpecConfig() as ToastSpecConfig, renderer)
        applyStyle(renderer.createStyleConfig() as ToastStyleConfig)
    }

    private fun applySpec(spec: ToastSpecConfig, renderer: ToastRenderer) {
        background.cornerRadius = spec.borderRadius.toFloat()
        setPadding(spec.paddingHorizontal, spec.paddingVertical, spec.paddingHorizontal, spec.paddingVertical)
        findViewById<ImageView>(R.id.leftIconImv).layoutParams =
            (findViewById<ImageView>(R.id.leftIconImv).layoutParams as LayoutParams).apply {
                width = spec.iconSize
                height = spec.iconSize
                marginEnd = spec.paddingIcon
            }
        findViewById<DLSTextView>(R.id.messageTextView).apply {
            setFontSize(spec.messageFontSize)
            applyTypeface(renderer.createFontUtils(), spec.messageFontWeight)
        }
    }

    private fun applyStyle(config: ToastStyleConfig) {
        background.setColor(config.backgroundColor)
        findViewById<DLSTextView>(R.id.messageTextView).setTextColor(config.messageColor)
        findViewById<ImageView>(R.id.leftIconImv).apply {
            setImageDrawable(config.icon)
            setColorFilter(config.iconColor)
        }
        elevation = config.dropShadow.size.toFloat()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        callback?.onDismissed()
    }

    companion object {
        @JvmField
        val DEFAULT_STYLE = Style.INFO
    }
}
