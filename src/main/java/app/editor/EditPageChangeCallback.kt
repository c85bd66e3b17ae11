package app.editor

import androidx.viewpager2.widget.ViewPager2

/**
 * Keeps the editor view model's selected page in step with the page the pager shows.
 */
class EditPageChangeCallback(private val fragment: EditFragment) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val viewModel = fragment.editorViewModel
        // The Home page (position 0) selects no page.
        val uid = viewModel.pages.value.getOrNull(position - 1)?.uid
        // Writes only on a change, so observers are not notified again for the page already
        // selected.
        if (viewModel.selectedPageUid.value != uid) {
            viewModel.selectedPageUid.value = uid
        }
    }
}
