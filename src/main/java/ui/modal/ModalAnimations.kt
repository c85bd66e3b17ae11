package ui.modal

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.WindowManager

/**
 * Shows a modal over its activity: builds its ModalView from the content, hands the view's actions
 * to the modal's callback, adds the view to the window and fades it in.
 */
object ModalAnimations {

    @JvmStatic
    fun show(modal: ModalWindow) {
        val windowManager = modal.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // A null attribute set gives the view its default look before the content is applied.
        val view = ModalView(modal.context, null)
        // A null content leaves the view's texts at their defaults.
        modal.content?.let {
            view.title = it.title
            view.message = it.message
            view.content = it.content
            view.mainActionText = it.mainActionText
            view.subActionText = it.subActionText
            view.showCloseIcon = it.showCloseIcon
        }
        view.footerOrientation = modal.state
        // The main action is the callback's back action and the sub action its outside-touch
        // action, as ModalActionListener pairs them with the alert's two actions.
        view.callback = object : ModalView.ModalActionCallback {
            override fun onCloseClick() = modal.callback.onCloseIconClick(modal)
            override fun onMainActionClick() = modal.callback.onBackPressed(modal)
            override fun onSubActionClick() = modal.callback.onOutsideTouch(modal)
        }
        // The screen width less a margin on each side, e.g. 1080 - 2 × 48 = 984 px.
        val params = WindowManager.LayoutParams(
            modal.context.resources.displayMetrics.widthPixels - 2 * modal.margin,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION,
            WindowManager.LayoutParams.FLAG_DIM_BEHIND,
            PixelFormat.TRANSLUCENT
        ).apply {
            gravity = Gravity.CENTER
            // Dims what is behind to half; this needs FLAG_DIM_BEHIND.
            dimAmount = 0.5f
        }
        // Registered before it is added, so the view can be found by its modal from then on.
        ModalManager.views[modal] = view
        // Starts invisible so no frame shows it before the fade-in.
        view.alpha = 0f
        windowManager.addView(view, params)
        ModalManager.showAnimator.target = view
        ModalManager.showAnimator.start()
    }
}
