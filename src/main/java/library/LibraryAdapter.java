/*
 * Shows the flattened library tree as a list, one row per entry, and highlights rows that are in
 * the fragment's current selection. Rows are diffed by path, so submitting a new list rebinds only
 * entries that are new or whose value changed. A full bind sets the icon, the indentation by
 * depth, the title and the click handlers, all of which go to the fragment. A bind carrying
 * payload 12, which the fragment sends after a selection toggle, only repaints the selection
 * background. Each bind reads the selection from the fragment rather than keeping it here.
 */
package library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.serialization.AppUtils;

import com.google.android.material.color.MaterialColors;

import com.valnetra.dontpad.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import itembinding.ItemLibraryBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import notes.library.LibraryItem;

import vn.lanralix.android.dls.base.DLSTextView;

/**
 * Recycler View Adapter that binds library items into the item layout.
 */
public final class LibraryAdapter extends ListAdapter<LibraryItem, RecyclerView.ViewHolder> {

    /**
     * Read for the current selection on every bind, and set as each row's click and long-click
     * listener.
     */
    public final LibraryFragment fragment;
    public LibraryAdapter(LibraryFragment libraryFragment) {
        super(new ItemDiffCallback());
        this.fragment = libraryFragment;
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemLibraryBinding binding;
        public ItemViewHolder(View view) {
            super(view);
            // id tracks which lookup failed, so the exception names the missing view. It stays
            // libItemIcon when the icon is absent and becomes libItemTitle when only the title is
            // missing.
            int id = R.id.libItemIcon;
            ImageView icon = ViewBindings.findChildViewById(view, R.id.libItemIcon);
            if (icon != null) {
                LinearLayoutCompat root = (LinearLayoutCompat) view;
                DLSTextView title = ViewBindings.findChildViewById(view, R.id.libItemTitle);
                if (title != null) {
                    this.binding = new ItemLibraryBinding(root, icon, root, title);
                    return;
                }
                id = R.id.libItemTitle;
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        public final void bindSelection(LibraryItem libraryItem) {
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) this.binding.root;
            // Linear search of the selection by path rather than by object identity, so a rebuilt
            // item with the same path still counts as selected.
            Iterator<LibraryItem> iterator = LibraryAdapter.this.fragment.getItems().iterator();
            int indexOfFirst = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    indexOfFirst = -1;
                    break;
                }
                if (Intrinsics.areEqual(iterator.next().path, libraryItem.path)) {
                    break;
                }
                indexOfFirst++;
            }

            if (indexOfFirst != -1) {
                Context context = linearLayoutCompat.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // Selected rows get the theme's colorSecondary, or 0 (transparent) if the
                // attribute does not resolve. Unselected rows drop their background, which also
                // clears a highlight left on a recycled holder.
                linearLayoutCompat.setBackgroundColor(MaterialColors.getColor(context, R.attr.colorSecondary, 0));
            } else {
                linearLayoutCompat.setBackground(null);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        LibraryItem libraryItem = getItem(i);
        ItemLibraryBinding binding = itemViewHolder.binding;
        LibraryAdapter libraryAdapter = LibraryAdapter.this;
        ImageView icon = (ImageView) binding.libItemIcon;
        // Shifts type to 0 for folders and 1 for pages, matching the 1/2 tags set by flattenTree.
        // Any other type throws NoWhenBranchMatchedException.
        int nodeType = libraryItem.type - 1;
        int iconRes;
        if (nodeType != 0) {
            if (nodeType != 1) {
                throw new NoWhenBranchMatchedException();
            }
            // Padding is set in both branches so a recycled holder never keeps the page icon's 3dp
            // inset on a folder.
            int padding = AppUtils.dpToPx(3);
            ((ImageView) binding.libItemIcon).setPadding(padding, padding, padding, padding);
            iconRes = R.drawable.note2;
        } else {
            ((ImageView) binding.libItemIcon).setPadding(0, 0, 0, 0);
            iconRes = R.drawable.folder;
        }

        icon.setImageResource(iconRes);

        LinearLayoutCompat root = (LinearLayoutCompat) binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "root");
        int basePadding = AppUtils.dpToPx(16);
        // Indent grows by 20dp per tree level on top of a 16dp base, converted to pixels. Level 0
        // gets 16dp and level 2 gets 16 + 40 = 56dp. The other three paddings keep their layout
        // values.
        int depthPadding = AppUtils.dpToPx(20) * libraryItem.level;
        root.setPadding(
                depthPadding + basePadding,
                root.getPaddingTop(),
                root.getPaddingRight(),
                root.getPaddingBottom()
        );

        binding.libItemTitle.setText(libraryItem.subPath);

        ViewGroup viewGroup = (ViewGroup) binding.root;
        viewGroup.setOnClickListener(libraryAdapter.fragment);
        viewGroup.setOnLongClickListener(libraryAdapter.fragment);

        itemViewHolder.bindSelection(libraryItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(list, "payloads");

        // Only the first element of a non-empty payload list is read, and it must be the ArrayList
        // the fragment passes to notifyItemChanged. An empty list means a full rebind.
        if (!list.isEmpty()) {
            Iterator it = ((ArrayList) list.get(0)).iterator();
            while (true) {
                if (!it.hasNext()) break;
                Object payload = it.next();
                LibraryItem libraryItem = getItem(i);
                // 12 is the selection-changed marker; any other payload value is ignored.
                if (Intrinsics.areEqual(payload, 12)) {
                    Intrinsics.checkNotNullExpressionValue(libraryItem, "item");
                    itemViewHolder.bindSelection(libraryItem);
                }
            }
        } else {
            onBindViewHolder(itemViewHolder, i);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lib, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026.item_lib, parent, false)");
        return new ItemViewHolder(view);
    }

    public static final class ItemDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(Object obj, Object obj2) {
            LibraryItem libraryItem = (LibraryItem) obj;
            LibraryItem libraryItem2 = (LibraryItem) obj2;
            // Contents match only when the whole items are equal (null-safe equals), so any
            // changed field causes a rebind.
            return Intrinsics.areEqual(libraryItem, libraryItem2);
        }

        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            LibraryItem libraryItem = (LibraryItem) obj;
            LibraryItem libraryItem2 = (LibraryItem) obj2;
            // Identity is the path, the same key bindSelection uses to match the selection.
            return Intrinsics.areEqual(libraryItem.path, libraryItem2.path);
        }
    }
}
