package labelconfig

import android.content.res.ColorStateList
import app.typography.FontSize
import app.typography.FontWeight
import config.Configs

/**
 * A Label's look for its size: one font size for its texts, the weights of the main text, the optional
 * text and the asterisk, and the colors of the optional text (and count), the asterisk and the tooltip icon.
 */
class LabelConfigs(
    @JvmField val fontSize: FontSize,
    @JvmField val mainTextFontWeight: FontWeight,
    @JvmField val optionalTextFontWeight: FontWeight,
    @JvmField val optionalTextColor: ColorStateList?,
    @JvmField val asteriskFontWeight: FontWeight,
    @JvmField val asteriskColor: ColorStateList?,
    @JvmField val iconColor: ColorStateList?,
) : Configs
