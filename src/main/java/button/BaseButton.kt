package button

import android.content.Context
import android.util.AttributeSet
import app.dls.button.CommonButton

/**
 * The name the DLS buttons (Primary, Secondary, Tertiary, Ghost) give CommonButton.
 */
abstract class BaseButton(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
    CommonButton(context, attributeSet, defStyleAttr, defStyleRes)
