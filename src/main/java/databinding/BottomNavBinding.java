/*
 * Holds the bottom navigation layout's views: the add button, a background view, four tab icons,
 * and the root that getRoot returns. The constructor only stores the references it is given and
 * does no lookup or null check, so the caller must pass views found in that layout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import vn.lanralix.android.dls.widget.button.primary.PrimaryButton;

/**
 * View binding of R.layout.bottom_navigation, merged into the BottomNavigationBar that builds it.
 */
public final class BottomNavBinding implements ViewBinding {
    public final View root;
    public final PrimaryButton addButton;
    public final View bgView;
    public final ImageView binTabItem;
    public final ImageView editTabItem;
    public final ImageView libTabItem;
    public final ImageView settingsTabItem;

    public BottomNavBinding(View root, PrimaryButton addButton, View bgView, ImageView binTabItem,
            ImageView editTabItem, ImageView libTabItem, ImageView settingsTabItem) {
        this.root = root;
        this.addButton = addButton;
        this.bgView = bgView;
        this.binTabItem = binTabItem;
        this.editTabItem = editTabItem;
        this.libTabItem = libTabItem;
        this.settingsTabItem = settingsTabItem;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
