/*
 * Holds the library screen's views, including the nested SelectLayoutBinding for its selection
 * bar. It implements ViewBinding, so getRoot can serve as the fragment's view. It only stores what
 * the caller passes and has no bind method of its own.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import vn.lanralix.android.dls.base.DLSTextView;

/**
 * View binding of R.layout.fragment_lib; LibraryFragment looks its views up and builds it.
 */
public final class FragmentLibraryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final DLSTextView descTextView;
    public final ImageView infoIcon;
    public final ImageView libEmptyIcon;
    public final DLSTextView libEmptyTitle;
    public final RecyclerView libOnlineRecyclerView;
    public final TextView onlineTitle;
    /**
     * SelectLayoutBinding's constructor is private, so this value comes from
     * SelectLayoutBinding.bind on the included select_layout.
     */
    public final SelectLayoutBinding selectLayout;

    public FragmentLibraryBinding(ConstraintLayout root, DLSTextView descTextView, ImageView infoIcon,
            ImageView libEmptyIcon, DLSTextView libEmptyTitle, RecyclerView libOnlineRecyclerView,
            TextView onlineTitle, SelectLayoutBinding selectLayout) {
        this.root = root;
        this.descTextView = descTextView;
        this.infoIcon = infoIcon;
        this.libEmptyIcon = libEmptyIcon;
        this.libEmptyTitle = libEmptyTitle;
        this.libOnlineRecyclerView = libOnlineRecyclerView;
        this.onlineTitle = onlineTitle;
        this.selectLayout = selectLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // The return type is narrowed to ConstraintLayout, so callers need no cast.
        return root;
    }
}
