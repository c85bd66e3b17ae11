package ui.modal

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.WindowManager

/**
 * At the end of the fade-out, takes the modal's view out of the window and the modal out of
 * ModalManager.views. It runs once: it removes itself from the shared animator.
 */
class ModalDismissListener(
    private val windowManager: WindowManager,
    private val view: ModalView,
    private val modal: ModalWindow
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // Removing itself first means a later fade-out of another modal does not run this listener
        // again.
        animation.removeListener(this)
        ModalManager.dismissAnimator.target = null
        // The view may already be out of the window. Its map entry is still removed.
        runCatching { windowManager.removeViewImmediate(view) }
        ModalManager.views.remove(modal)
    }
}
