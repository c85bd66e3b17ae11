/*
 * ModalWindow holds a modal's content, a state value, a 16 dp margin in pixels and a ModalCallback
 * for back, outside-touch, timeout and close-icon events; the default callback dismisses in each
 * case. dismiss runs ModalManager's dismiss animator on the view ModalManager holds for this
 * window, and does nothing when it has none.
 */
package ui.modal

import android.content.Context
import android.view.WindowManager
import app.serialization.AppUtils

class ModalWindow(val context: Context, appUtils: AppUtils?) {
  open class DefaultModalCallback : ModalCallback {
    override fun onBackPressed(modal: ModalWindow) {
      modal.dismiss()
    }

    override fun onOutsideTouch(modal: ModalWindow) {
      modal.dismiss()
    }

    override fun onTimeout(modal: ModalWindow) {
      modal.dismiss()
    }

    override fun onCloseIconClick(modal: ModalWindow) {
      modal.dismiss()
    }
  }

  interface ModalCallback {
    fun onBackPressed(modal: ModalWindow)
    fun onOutsideTouch(modal: ModalWindow)
    fun onTimeout(modal: ModalWindow)
    fun onCloseIconClick(modal: ModalWindow)
  }

  var content: ModalView.ModalContent? = null
  var state = 1
  var callback: ModalCallback = DefaultModalCallback()
  var margin = AppUtils.dpToPx(16)

  /** The names HomeEventObserver gives state and callback. */
  var layoutType by this::state
  var actionListener by this::callback

  fun dismiss() {
    val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val view = ModalManager.views[this]
    if (view != null) {
      // The animator is shared, so its target and listener are set again on each dismiss;
      // listeners added earlier are not removed here.
      val animator = ModalManager.dismissAnimator
      animator.target = view
      animator.addListener(ModalDismissListener(manager, view, this))
      animator.start()
    }
  }
}
