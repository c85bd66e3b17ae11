package app.editor

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.pageedit.EditPageFragment
import com.valnetra.dontpad.data.EditPage

/**
 * The editor's pages: position 0 is the Home page, position p edits [editorPages] at p - 1.
 */
class EditPagerAdapter(fragment: EditFragment) : FragmentStateAdapter(fragment) {

    companion object {
        /**
         * Item id of the Home page; the other pages use their uid, so a page keeps its fragment when
         * others open or close.
         */
        const val HOME_ITEM_ID = Long.MIN_VALUE
    }

    var editorPages: List<EditPage> = emptyList()

    /**
     * One more than the page count, for the Home page; an empty list still shows Home.
     */
    override fun getItemCount(): Int = editorPages.size + 1

    override fun createFragment(position: Int): Fragment {
        if (position == EditFragment.NO_PAGE_INDEX) {
            return Fragment()
        }
        // position - 1 skips the Home slot; e.g. position 2 edits editorPages[1].
        return EditPageFragment().apply { arguments = bundleOf("ARG_PAGE" to editorPages[position - 1]) }
    }

    /**
     * Ids follow each page, not its position, so a page's fragment survives others moving.
     */
    override fun getItemId(position: Int): Long =
        if (position == EditFragment.NO_PAGE_INDEX) HOME_ITEM_ID else editorPages[position - 1].uid

    /**
     * Must accept exactly the ids getItemId hands out, or FragmentStateAdapter drops or keeps the
     * wrong saved fragments.
     */
    override fun containsItem(itemId: Long): Boolean =
        itemId == HOME_ITEM_ID || editorPages.any { it.uid == itemId }
}
