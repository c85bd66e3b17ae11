/*
 * Routes LiveData values to one of two handlers picked by kind. Kind 0 treats the owner as
 * HomeActivity and the value as an ActionEvent, then either builds a modal dialog from JSON,
 * prefills and focuses the input field, or opens the history dialog for a page. Any other kind
 * treats the owner as EditFragment and the value as a page uid, and moves its pager to that page.
 * The owner and view model must match the kind, or the unchecked casts throw.
 */
package app.library

import androidx.core.os.bundleOf
import app.base.BaseViewModel
import app.device.ActionEvent
import app.editor.EditFragment
import app.editor.EditorViewModel
import app.history.HistoryDialog
import app.library.ModalActionListener as ActionClickListener
import app.library.SelectEndRunnable as InputFocusRunnable
import com.valnetra.dontpad.data.EditPage
import com.valnetra.dontpad.home.HomeActivity
import com.valnetra.livedata.ValueObserver
import org.json.JSONObject
import ui.modal.ModalAnimations
import ui.modal.ModalView
import ui.modal.ModalWindow

/**
 * Observer shared by [HomeActivity] and [EditFragment]; [kind] selects the handler.
 *
 */
class HomeEventObserver<T>(
    private val owner: Any,
    private val viewModel: BaseViewModel,
    private val kind: Int
) : ValueObserver<T> {

    // event type observer
    override fun onChanged(value: T?) {
        // Kind is fixed when the observer is built; EditFragment passes 1, so it takes the else
        // branch.
        when (kind) {

            // home activity events
            0 -> {
                val activity = owner as HomeActivity
                val libraryViewModel = viewModel as LibraryViewModel
                val event = value as ActionEvent
                // Event types other than the three below are ignored.
                when (event.type) {

                    // show dialog
                    HomeActivity.EVENT_DIALOG -> {
                        // Missing event data or a missing PARAM_DATA key both fall back to "{}",
                        // giving a dialog whose text fields are empty strings.
                        val json: JSONObject = JSONObject(event.data?.optString("PARAM_DATA", "{}") ?: "{}")
                        // optJSONObject returns null when the key is absent or not an object,
                        // which leaves that action's button text null.
                        val primaryAction: JSONObject? = json.optJSONObject("mainAction")
                        val secondaryAction: JSONObject? = json.optJSONObject("subAction")

                        // Defaults to 0 when "type" is absent.
                        val dialogType: Int = json.optInt("type")
                        val modalContent: ModalView.ModalContent = ModalView.ModalContent().apply {
                            title          = json.optString("title")
                            message        = json.optString("message")
                            content        = json.optString("content")
                            mainActionText = primaryAction?.optString("title")
                            subActionText  = secondaryAction?.optString("title")
                            showCloseIcon  = false
                        }
                        // The listener gets the raw action objects, not just their titles, along
                        // with the dialog type.
                        val actionListener = ActionClickListener(dialogType, primaryAction, secondaryAction, activity)
                        val modal = ModalWindow(activity, null)
                        modal.content = modalContent
                        modal.layoutType = 1
                        modal.actionListener = actionListener
                        ModalAnimations.show(modal)
                    }

                    // prefill the input field
                    HomeActivity.EVENT_LOOKUP -> {
                        libraryViewModel.busy.value = true
                        val prefillData: String? = event.data?.optString("PARAM_PREFILL")
                        val inputField = activity.binding.inputField
                        inputField.setText(prefillData)
                        // Focus is moved 300 ms after the text is set, not at once.
                        inputField.postDelayed(InputFocusRunnable(inputField, activity), 300L)
                    }

                    // show history dialog
                    HomeActivity.EVENT_HISTORY -> {
                        // The safe cast turns any non-EditPage value into null, so no dialog is
                        // shown.
                        val editPage: EditPage? = event.data?.opt("PARAM_PAGE") as? EditPage
                        if (editPage != null) {
                            val historyDialog = activity.historyDialog.value
                            historyDialog.show(activity.supportFragmentManager, HistoryDialog::class.java.simpleName)
                            historyDialog.arguments = bundleOf("PARAM_PAGE" to editPage)
                        }
                    }
                }
            }

            // selected page of the editor
            else -> {
                val fragment = owner as EditFragment
                val editorViewModel = viewModel as EditorViewModel
                // For example, a uid found at index 2 of the pages list moves the pager to item 3,
                // since item 0 is Home; a null or unmatched uid leaves the pager where it is.
                fragment.selectPage(value as Long?, editorViewModel.pages.value)
            }
        }
    }

}
