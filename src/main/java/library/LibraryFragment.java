/*
 * Hosts the library screen: a list of the flattened note tree plus a selection bar for
 * multi-select actions. Two view models back it. The activity-scoped app.library.LibraryViewModel
 * holds the node tree and action events. The fragment-scoped library.LibraryViewModel holds the
 * selection list, so the selection outlives view recreation. Taps open a page while nothing is
 * selected and toggle selection otherwise, and long presses always toggle. Each selection change
 * here goes through getItems and is followed by updateCountLabel and an adapter notification,
 * which keeps the bar, the count and the row highlights in step.
 */
package library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.base.BaseFragment;

import com.valnetra.dontpad.R;
import com.valnetra.dontpad.home.HomeActivity;

import databinding.FragmentLibraryBinding;
import databinding.SelectLayoutBinding;

import app.dispatch.DispatchCallback;
import app.dispatch.DispatchObserver;

import app.device.ActionEvent;

import app.library.ClickDispatcher;
import app.library.SafeClickListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import notes.library.LibraryItem;

import org.json.JSONObject;

import vn.lanralix.android.dls.base.DLSTextView;

public final class LibraryFragment extends BaseFragment {
    /**
     * Non-null only while the view exists: set in onCreateView and cleared in onDestroyView.
     */
    public FragmentLibraryBinding binding;
    /**
     * Binding for the included selection bar; it has the same lifetime as binding.
     */
    public SelectLayoutBinding selectBinding;
    public static final int defaultIndex = 0;
    public final Lazy adapter;
    /**
     * Resolved on first use against the activity's ViewModelStore, so the instance is shared with
     * the activity and its other fragments.
     */
    public final Lazy libraryModel;
    /**
     * Kept in this fragment's own store, so it is not shared with other fragments and survives
     * onDestroyView.
     */
    public final Lazy viewModel;

    public LibraryFragment() {
        // Created on the first getAdapter call, which onViewCreated makes. Because it lives in a
        // field of the fragment, the same adapter is reused when the view is recreated.
        adapter = LazyKt.lazy(() -> new LibraryAdapter(this));
        // The producers call requireActivity, so the first getLibraryModel call throws
        // IllegalStateException if the fragment is not attached.
        libraryModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(app.library.LibraryViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
        OwnerProvider ownerProvider = new OwnerProvider(this);
        // OwnerProvider returns this fragment, so both the store and the factory come from it.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LibraryViewModel.class), new OwnerStoreProvider(ownerProvider), new OwnerFactoryProvider(ownerProvider, this));
        new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_lib, viewGroup, false);
        // id always holds the ID of the view being looked up, so if any lookup returns null the
        // exception below names that view.
        int id = R.id.descTextView;
        DLSTextView descTextView = ViewBindings.findChildViewById(view, R.id.descTextView);
        if (descTextView != null) {
            id = R.id.infoIcon;
            ImageView infoIcon = ViewBindings.findChildViewById(view, R.id.infoIcon);
            if (infoIcon != null) {
                id = R.id.libEmptyIcon;
                ImageView libEmptyIcon = ViewBindings.findChildViewById(view, R.id.libEmptyIcon);
                if (libEmptyIcon != null) {
                    id = R.id.libEmptyTitle;
                    DLSTextView libEmptyTitle = ViewBindings.findChildViewById(view, R.id.libEmptyTitle);
                    if (libEmptyTitle != null) {
                        id = R.id.lib_online_recycler_view;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.lib_online_recycler_view);
                        if (recyclerView != null) {
                            id = R.id.onlineTitle;
                            TextView onlineTitle = ViewBindings.findChildViewById(view, R.id.onlineTitle);
                            if (onlineTitle != null) {
                                id = R.id.selectLayout;
                                View selectLayout = ViewBindings.findChildViewById(view, R.id.selectLayout);
                                if (selectLayout != null) {
                                    // The select bar is a nested layout, so its binding is built
                                    // from the found view before the fragment binding that
                                    // contains it.
                                    SelectLayoutBinding selectLayoutBinding = SelectLayoutBinding.bind(selectLayout);
                                    this.binding = new FragmentLibraryBinding((ConstraintLayout) view, descTextView, infoIcon,
                                            libEmptyIcon, libEmptyTitle, recyclerView, onlineTitle, selectLayoutBinding);
                                    selectBinding = SelectLayoutBinding.bind(selectLayoutBinding.root);
                                    FragmentLibraryBinding libraryBinding = this.binding;
                                    Intrinsics.checkNotNull(libraryBinding);
                                    ConstraintLayout root = libraryBinding.root;
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the bindings lets the old view hierarchy be collected. Later calls that need
        // them, such as updateCountLabel, fail at checkNotNull.
        this.binding = null;
        this.selectBinding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentLibraryBinding libraryBinding = this.binding;
        Intrinsics.checkNotNull(libraryBinding);
        RecyclerView recyclerView = libraryBinding.libOnlineRecyclerView;
        recyclerView.setAdapter(this.getAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        // Declares that the list's own size does not depend on its contents, which lets
        // RecyclerView skip relayout of its parent when items change.
        recyclerView.setHasFixedSize(true);

        SelectLayoutBinding selectLayoutBinding = this.selectBinding;
        Intrinsics.checkNotNull(selectLayoutBinding);
        // Each select-bar button gets its own listener object. The delete button uses
        // ActionClickListener kind 0 and the add-page button uses DispatchingClickListener kind 0;
        // both clear the selection when done.
        selectLayoutBinding.selectAllImgView.setOnClickListener(new ClickDispatcher(this, 1));
        selectLayoutBinding.closeImgView.setOnClickListener(new SafeClickListener(this, 1));
        selectLayoutBinding.deleteImgView.setOnClickListener(new ActionClickListener(this, 0));
        selectLayoutBinding.addPageImgView.setOnClickListener(new DispatchingClickListener(this, 0));
        // Syncs the bar with a selection that may already exist, for example after the view is
        // recreated while the fragment-scoped view model keeps its list.
        this.updateCountLabel();

        // Both observers are tied to the view lifecycle, so they are removed when the view is
        // destroyed.
        this.getLibraryModel().libraryNodes.observe(getViewLifecycleOwner(), new DispatchCallback(this, 9));
        this.getViewModel().itemsData.observe(getViewLifecycleOwner(), new DispatchObserver(this, 8));
    }

    public final void toggleSelection(int index) {
        //Parse LibraryItem from the adapter
        LibraryItem item = this.getAdapter().getCurrentList().get(index);
        // oldList is the live selection list, not a copy, so the compaction below edits the
        // selection directly.
        List<LibraryItem> oldList = this.getItems();
        Intrinsics.checkNotNullParameter(oldList, "<this>");
        // Drops every selected entry with the item's path in place, keeping the rest in order
        int i = CollectionsKt.getLastIndex(oldList);
        int kept;
        // An empty selection has last index -1, so the scan is skipped and kept stays 0.
        if (i >= 0) {
            int index2 = 0;
            kept = 0;
            while (true) {
                LibraryItem selected = oldList.get(index2);
                Intrinsics.checkNotNullParameter(selected, "it");
                // Entries whose path differs are moved down to index kept. With selection [A, B,
                // C] and item B: A stays at 0 (kept 1), B is skipped, and C moves to 1 (kept 2).
                if (!Intrinsics.areEqual(selected.path, item.path)) {
                    if (kept != index2) {
                        oldList.set(kept, selected);
                    }

                    kept++;
                }

                if (index2 == i) {
                    break;
                }

                index2++;
            }
        } else {
            kept = 0;
        }

        boolean removed;
        // kept below size means at least one entry matched. The tail from kept to the end is then
        // removed backwards, in the example index 2, leaving [A, C]. Several entries with the same
        // path are all removed at once.
        if (kept < oldList.size()) {
            int last = CollectionsKt.getLastIndex(oldList);
            if (kept <= last) {
                while (true) {
                    oldList.remove(last);
                    if (last == kept) {
                        break;
                    }
                    last--;
                }
            }

            removed = true;
        } else {
            removed = false;
        }

        // An item that was not selected becomes selected
        if (!removed) {
            this.getItems().add(item);
        }

        this.updateCountLabel();
        RecyclerView.Adapter adapter = this.getAdapter();
        // Payload [12] makes the adapter repaint only that row's selection background instead of
        // rebinding the whole row.
        List payloads = CollectionsKt.arrayListOf(new Integer[]{12});
        adapter.notifyItemChanged(index, payloads);
    }

    public final app.library.LibraryViewModel getLibraryModel() {
        // Casts the lazily resolved value; the first access creates or fetches the activity-scoped
        // instance.
        return (app.library.LibraryViewModel) this.libraryModel.getValue();
    }

    public final LibraryAdapter getAdapter() {
        return (LibraryAdapter) this.adapter.getValue();
    }

    public final ArrayList<LibraryItem> getItems() {
        // Returns the view model's list itself, so callers change the selection in place.
        return this.getViewModel().items;
    }

    public LibraryViewModel getViewModel() {
        return (LibraryViewModel) this.viewModel.getValue();
    }

    public final void clearItems() {
        this.getItems().clear();
        this.updateCountLabel();
        // Rebinds every row, because any of them may have been highlighted.
        this.getAdapter().notifyDataSetChanged();
    }

    public final void updateCountLabel() {
        // Throws if the view is gone; the binding value itself is not used further.
        Intrinsics.checkNotNull(this.binding);
        SelectLayoutBinding selectLayoutBinding = this.selectBinding;
        Intrinsics.checkNotNull(selectLayoutBinding);

        boolean empty = this.getItems().isEmpty();
        // 4 is View.INVISIBLE and 0 is View.VISIBLE; the hidden bar still keeps its space in the
        // layout.
        int invisible = 4;
        if (empty) {
            selectLayoutBinding.libSelectContainer.setVisibility(4);
        } else {
            TextView countView = selectLayoutBinding.countTextView;
            String format = this.getString(R.string.item_count);
            Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.item_count)");
            // The format receives the selection size, for example 3 when three entries are
            // selected.
            String text = String.format(format, Arrays.copyOf(new Object[]{Integer.valueOf(this.getItems().size())}, 1));
            Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
            countView.setText(text);
            selectLayoutBinding.libSelectContainer.setVisibility(0);
            View addPageView = selectLayoutBinding.addPageImgView;
            Intrinsics.checkNotNullExpressionValue(addPageView, "addPageImgView");
            // Shown only when exactly one entry is selected, since the add-page action prefills
            // from the first selected entry's path. With two or more selected it is hidden.
            addPageView.setVisibility(this.getItems().size() <= 1 ? 0 : invisible);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            Intrinsics.checkNotNullParameter(view, "view");
            // Only row roots are handled; clicks from any other view are ignored.
            if (view.getId() == R.id.libItemRoot) {
                FragmentLibraryBinding libraryBinding = this.binding;
                Intrinsics.checkNotNull(libraryBinding);
                // Maps the clicked row to its adapter position, then to the item at that position
                // in the adapter's current list.
                int index = libraryBinding.libOnlineRecyclerView.getChildAdapterPosition(view);
                LibraryItem item = this.getAdapter().getCurrentList().get(index);
                if (this.getItems().isEmpty()) {

                    // Opens the page when nothing is selected
                    this.getLibraryModel().actionEvents.setValue(new ActionEvent(HomeActivity.ACTION_OPEN_PAGE, (new JSONObject()).put("PARAM_PAGE_PATH", item.path)));
                    return;
                }
                // While a selection is active, a tap toggles that row instead of opening it.
                this.toggleSelection(index);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (view.getId() == R.id.libItemRoot) {
            FragmentLibraryBinding libraryBinding = this.binding;
            Intrinsics.checkNotNull(libraryBinding);
            int index = libraryBinding.libOnlineRecyclerView.getChildAdapterPosition(view);
            // A long press always toggles, which makes it the way selection mode starts.
            this.toggleSelection(index);

        }

        // Returns true even for other views, so every long press is consumed and no click follows
        // it.
        return true;
    }

    // Rethrows checked exceptions (JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /*
    * Producers used by the view model lazies
    * */

    public final static class ViewModelStoreProvider extends Lambda implements kotlin.jvm.functions.Function0 {

        public final Fragment fragment;

        public ViewModelStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
        @Override
        public Object invoke() {
            // requireActivity throws IllegalStateException when the fragment is not attached to an
            // activity.
            ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
            return store;
        }
    }

    public final static class ViewModelFactoryProvider extends Lambda implements kotlin.jvm.functions.Function0 {

        public final Fragment fragment;

        public ViewModelFactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
        @Override
        public Object invoke() {
            // Uses the activity's default factory, matching the activity store above.
            ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
            return factory;
        }

    }
    public final static class OwnerProvider extends Lambda implements kotlin.jvm.functions.Function0 {

        public final Fragment fragment;

        public OwnerProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
        @Override
        public Object invoke() {
            // The owner is the fragment itself; both producers below call this on every
            // invocation.
            return this.fragment;
        }
    }

    public final static class OwnerStoreProvider extends Lambda implements kotlin.jvm.functions.Function0 {

        public final kotlin.jvm.functions.Function0 ownerProducer;
        public OwnerStoreProvider(kotlin.jvm.functions.Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }
        @Override
        public Object invoke() {
            // Casts the owner to ViewModelStoreOwner; with this fragment as owner, the store is
            // the fragment's own.
            ViewModelStore store = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
            return store;
        }
    }

    public final static class OwnerFactoryProvider extends Lambda implements kotlin.jvm.functions.Function0 {
        public final kotlin.jvm.functions.Function0 ownerProducer;
        public final Fragment fragment;

        public OwnerFactoryProvider(kotlin.jvm.functions.Function0 ownerProducer, Fragment fragment) {
            super(0);
            this.ownerProducer = ownerProducer;
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            Object owner = this.ownerProducer.invoke();
            ViewModelProvider.Factory factory = null;
            HasDefaultViewModelProviderFactory factoryOwner;
            // An owner without a default factory falls back to the fragment's factory. Here the
            // owner is the fragment, so both paths give the same factory.
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            } else {
                factoryOwner = null;
            }
            if (factoryOwner != null) {
                factory = factoryOwner.getDefaultViewModelProviderFactory();
            }

            if (factory == null) {
                factory = this.fragment.getDefaultViewModelProviderFactory();
            }

            Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has\u2026tViewModelProviderFactory");
            return factory;
        }
    }

}
