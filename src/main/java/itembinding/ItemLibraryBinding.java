/*
 * Keeps the views of one library row in final fields that the constructor sets once, so row code
 * can reach the icon, title and layout directly. getRoot hands back the root, as the ViewBinding
 * contract asks.
 */
package itembinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import vn.lanralix.android.dls.base.DLSTextView;

/**
 * View binding of R.layout.item_lib, a library row; the row root is also its libItemRoot.
 */
public final class ItemLibraryBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final ImageView libItemIcon;
    public final LinearLayoutCompat libItemRoot;
    public final DLSTextView libItemTitle;

    /**
     * Stores each argument as given, with no null check and no check that libItemRoot is the same
     * view as root.
     */
    public ItemLibraryBinding(LinearLayoutCompat root, ImageView libItemIcon, LinearLayoutCompat libItemRoot,
            DLSTextView libItemTitle) {
        this.root = root;
        this.libItemIcon = libItemIcon;
        this.libItemRoot = libItemRoot;
        this.libItemTitle = libItemTitle;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }
}
