package ui.modal

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator

/**
 * The modals on screen, each with its view, and the shared fade animators.
 */
object ModalManager {
    /**
     * LinkedHashMap keeps the modals in the order they were added.
     */
    @JvmField
    val views: MutableMap<ModalWindow, ModalView> = LinkedHashMap()

    /**
     * Alpha from transparent to opaque over 300 ms.
     */
    @JvmField
    val showAnimator: ObjectAnimator = ObjectAnimator().apply {
        // Linear, so alpha is 0.5 at 150 ms.
        duration = 300L
        interpolator = LinearInterpolator()
        setFloatValues(0f, 1f)
        // No target is set here. The dismiss listener clears it again at the end.
        setPropertyName("alpha")
    }

    /**
     * Alpha from opaque to transparent over 300 ms; ModalDismissListener removes the view at its
     * end.
     */
    @JvmField
    val dismissAnimator: ObjectAnimator = ObjectAnimator().apply {
        duration = 300L
        interpolator = LinearInterpolator()
        setFloatValues(1f, 0f)
        setPropertyName("alpha")
    }
}
