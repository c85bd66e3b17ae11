package app.dispatch;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.editor.EditFragment;
import app.editor.EditPagerAdapter;
import app.editor.EditorViewModel;
import app.tabs.EditTabView;

import com.google.android.material.tabs.TabLayout;
import com.valnetra.dontpad.R;
import com.valnetra.dontpad.data.EditPage;
import com.valnetra.livedata.ValueObserver;

import databinding.FragmentLibraryBinding;

import java.util.List;

import library.LibraryFragment;

import notes.library.LibraryItem;

/**
 * Observer whose action is chosen by {@code kind}; each kind casts the target (and the view model,
 * when one is given) to its own type.
 */
public final class DispatchObserver<T> implements ValueObserver<T> {
    public final Object target;
    public final Object viewModel;
    public final int kind;

    public DispatchObserver(Object target, int kind) {
        this(target, null, kind);
    }

    public DispatchObserver(Object target, Object viewModel, int kind) {
        this.target = target;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onChanged(T value) {
        // Any kind other than 4 runs the library branch.
        switch (kind) {
            // Kind 4: the editor's open pages changed; the pager and the tabs follow them.
            case 4: {
                EditFragment fragment = (EditFragment) target;
                EditorViewModel editorViewModel = (EditorViewModel) viewModel;
                List<EditPage> pages = (List<EditPage>) value;
                View view = fragment.getView();
                // Changes that arrive while the fragment has no view are dropped.
                if (view == null) {
                    return;
                }
                ViewPager2 pager = view.findViewById(R.id.editPager);
                // The pager must already have an EditPagerAdapter, or this cast fails.
                EditPagerAdapter adapter = (EditPagerAdapter) pager.getAdapter();
                adapter.setEditorPages(pages);
                // The tab mediator rebuilds the tabs here; each page's tab then gets its chip.
                adapter.notifyDataSetChanged();
                TabLayout tabs = view.findViewById(R.id.editTabLayout);
                for (int index = 0; index < pages.size(); index++) {
                    // Page i goes to tab i + 1, so tab 0 is always left to something other than a
                    // page.
                    TabLayout.Tab tab = tabs.getTabAt(index + 1);
                    EditPage page = pages.get(index);
                    EditTabView tabView = new EditTabView(fragment.requireContext(), null, 0, 4);
                    tabView.setTitle(page.getTitle());
                    tabView.setClosable(page.isClosable());
                    // Each listener captures its own page, so closing a tab closes that page even
                    // after the list changes again.
                    tabView.closeListeners.add(() -> editorViewModel.closePage(page));
                    // A page without a matching tab gets no chip.
                    if (tab != null) {
                        tab.setCustomView(tabView);
                    }
                }
                // Selection is applied again after the tabs are rebuilt, using the new list.
                fragment.selectPage(editorViewModel.getSelectedPageUid().getValue(), pages);
                return;
            }
            // Kind 8: the library rows changed; the list shows them, or the empty state when there
            // are none.
            default: {
                LibraryFragment fragment = (LibraryFragment) target;
                List<LibraryItem> rows = (List<LibraryItem>) value;
                fragment.getAdapter().submitList(rows);
                FragmentLibraryBinding binding = fragment.binding;
                // binding is null once the view is gone; the adapter still receives the rows.
                if (binding != null) {
                    // The empty icon and the empty title share one visibility.
                    int emptyVisibility = rows.isEmpty() ? View.VISIBLE : View.GONE;
                    binding.libEmptyIcon.setVisibility(emptyVisibility);
                    binding.libEmptyTitle.setVisibility(emptyVisibility);
                }
            }
        }
    }
}
