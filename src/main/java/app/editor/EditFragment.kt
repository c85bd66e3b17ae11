package app.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.dispatch.DispatchObserver
import app.library.HomeEventObserver
import app.library.LibraryViewModel
import app.observer.EventObserver
import app.observer.StateObserver
import app.serialization.AppUtils.dpToPx
import com.google.android.material.tabs.TabLayoutMediator
import com.valnetra.dontpad.R
import com.valnetra.dontpad.data.EditPage
import com.valnetra.dontpad.databinding.FragmentEditBinding

/**
 * The notes host fragment
 *
 */
class EditFragment : BaseFragment() {

    /**
     * Resources
     */
    companion object {
        /**
         * Pager and tab position 0 is the fixed "Home" tab; editor pages start at position 1.
         */
        const val NO_PAGE_INDEX = 0
    }

    /**
     * View binding
     */
    private var binding: FragmentEditBinding? = null

    /**
     * ViewPager
     */
    private val pagerAdapter: EditPagerAdapter by lazy { EditPagerAdapter(this) }

    /**
     * View model
     */
    private val notesViewModel: LibraryViewModel by activityViewModels()
    /**
     * Scoped to this fragment, unlike notesViewModel, which is shared with the host activity.
     */
    val editorViewModel: EditorViewModel by viewModels()

    /*
     * Create the container view
     * @param inflater           layout inflater
     * @param container          the base view group
     * @param savedInstanceState any found bundles
     * @return the root view
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_edit, container, false)
            .let {
                // The binding is kept for onViewCreated and selectPage, which dereference it with
                // !!.
                FragmentEditBinding.bind(it)
                    .also { binding = it }.root
            }
    }

    /*
     * Destroy view
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold views past the view lifecycle; binding!! after
        // this point throws.
        binding = null
    }

    /**
     * Initialise view
     * @param view               the inflated view
     * @param savedInstanceState optional data
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // bind editor
        binding!!.editPager.also { pager ->
            pager.adapter = pagerAdapter
            // disable swipe
            pager.isUserInputEnabled = false
            pager.registerOnPageChangeCallback(EditPageChangeCallback(this))
        }

        // configure tab layout
        binding!!.editTabLayout.also { tabs ->
            tabs.addOnTabSelectedListener(EditTabSelectedListener(tabs))
            (tabs.getChildAt(0) as ViewGroup).also { tabStrip ->
                tabStrip.clipToPadding = false
                // 16 dp of side padding with clipToPadding off lets the tabs scroll into the
                // padding instead of being cut off there.
                tabStrip.setPadding(dpToPx(16),tabStrip.paddingTop, dpToPx(16), tabStrip.paddingBottom)
                tabStrip.background = null
            }

            // attach mediator
            TabLayoutMediator(tabs, binding!!.editPager, true, false) { tab, position ->
                tab.tag             = null
                // Position 0 is matched first. For 1..size, position p shows editorPages[p - 1];
                // with 3 pages, position 2 shows editorPages[1]. Anything larger shows "Page: p".
                tab.text            = when (position) {
                    NO_PAGE_INDEX         -> "Home"
                    in 0..pagerAdapter.editorPages.size -> pagerAdapter.editorPages.getOrNull(position - 1)?.title
                    else -> "Page: $position"
            }
            }.attach()
        }

        // observe views
        notesViewModel.apply {

            /**
             * observe event queue
             */
            events.observe(viewLifecycleOwner, EventObserver(this@EditFragment, this))

            /**
             * observe default pages
             */
            defaultPages.observe(viewLifecycleOwner, StateObserver(this@EditFragment, this, 4))
        }

        /**
         * view model listeners
         */
        editorViewModel.apply {

            // update selected item(s) on view pager
            selectedPageUid.observe(viewLifecycleOwner, HomeEventObserver<Long?>(this@EditFragment, this, 1))

            // observe the pages
            pages.observe(viewLifecycleOwner, DispatchObserver(this@EditFragment, this, 4))
        }
    }

    /**
     * Moves the pager to the page with the given uid, if it is in [pages].
     */
    fun selectPage(selectedPageUid: Long?, pages: List<EditPage>) {
        // The first page whose uid matches wins; no match leaves the current item unchanged.
        var pos: Int = -1
        for ((index, it) in pages.withIndex()) {
            if (selectedPageUid != null && it.uid == selectedPageUid) {
                pos = index
                break
            }
        }
        if (pos != -1) {
            // Jumps without the smooth-scroll animation.
            // Pages start at position 1, after the Home tab.
            binding!!.editPager.setCurrentItem(pos + 1, false)
        }
    }
}
