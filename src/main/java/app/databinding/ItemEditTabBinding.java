/*
 * Gives callers direct access to the views of one editor tab chip: the close icon, the rounded
 * background and the title. The constructor only stores the four views it receives, and getRoot
 * returns the ConstraintLayout passed in as root.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View binding of R.layout.item_edit_tab, an editor tab's chip.
 */
public final class ItemEditTabBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView closeIcon;
    public final RoundedImageView editTabBg;
    public final TextView tabItemTitle;

    public ItemEditTabBinding(ConstraintLayout root, ImageView closeIcon, RoundedImageView editTabBg,
            TextView tabItemTitle) {
        this.root = root;
        this.closeIcon = closeIcon;
        this.editTabBg = editTabBg;
        this.tabItemTitle = tabItemTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
