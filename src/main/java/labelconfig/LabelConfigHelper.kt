package labelconfig

import app.color.key.ShapeBrandTertiaryKey
import app.color.key.ShapeMarkerKey
import app.color.key.ShapeOverlayKey
import app.colors.FormColorProvider
import app.typography.FontScale
import app.typography.FontWeight
import confighelper.BaseConfigHelper
import vn.lanralix.android.dls.widget.form.label.Label

/**
 * Config helper of Label: the font size follows the label's size; the optional text takes the placeholder
 * color, the asterisk the marker color and the tooltip icon the form icon color.
 */
class LabelConfigHelper(private val label: Label) : BaseConfigHelper(label) {

    /**
     * Built on the first configs read and shared by every later read.
     */
    private val colors by lazy { FormColorProvider(context) }

    /**
     * A getter, so each read builds new configs from the label's current size.
     */
    override val configs: LabelConfigs
        get() {
            // Exhaustive over the three sizes; a new Size2 value stops compiling here until it is
            // mapped.
            val fontScale = when (label.size) {
                Label.Size2.LARGE -> FontScale.BASE
                Label.Size2.MEDIUM -> FontScale.SMALL
                Label.Size2.SMALL -> FontScale.X_SMALL
            }
            // Positional: keeps LabelConfigs' order of weights and colors.
            return LabelConfigs(
                createFontUtils().getFontSize(fontScale),
                FontWeight.MEDIUM,
                FontWeight.REGULAR,
                colors.getColorStateList(ShapeOverlayKey.INSTANCE),
                FontWeight.MEDIUM,
                colors.getColorStateList(ShapeMarkerKey.INSTANCE),
                colors.getColorStateList(ShapeBrandTertiaryKey.INSTANCE),
            )
        }
}
