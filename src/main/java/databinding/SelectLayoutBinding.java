/*
 * Finds and holds the library selection bar's views: a close icon, a count text, and icons to add
 * a page, select all and delete. bind looks each child up by id in a fixed order and throws on the
 * first one missing. The constructor is private, so every instance comes from bind with each of
 * its views found.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnetra.dontpad.R;

/**
 * View binding of R.layout.select_layout, the library's selection bar; its root is the container.
 */
public final class SelectLayoutBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout libSelectContainer;
    public final ImageView closeImgView;
    public final TextView countTextView;
    public final ImageView addPageImgView;
    public final ImageView selectAllImgView;
    public final ImageView deleteImgView;

    private SelectLayoutBinding(LinearLayout root, ImageView closeImgView, TextView countTextView,
            ImageView addPageImgView, ImageView selectAllImgView, ImageView deleteImgView) {
        this.root = root;
        // An alias of root: the container is the root view itself rather than a child found by id,
        // so it needs no lookup.
        this.libSelectContainer = root;
        this.closeImgView = closeImgView;
        this.countTextView = countTextView;
        this.addPageImgView = addPageImgView;
        this.selectAllImgView = selectAllImgView;
        this.deleteImgView = deleteImgView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static SelectLayoutBinding bind(View view) {
        // id is updated before each lookup, so the error names the view not found, for example
        // R.id.selectAllImgView when that icon is absent.
        int id = R.id.closeImgView;
        ImageView closeImgView = ViewBindings.findChildViewById(view, id);
        if (closeImgView != null) {
            id = R.id.countTextView;
            TextView countTextView = ViewBindings.findChildViewById(view, id);
            if (countTextView != null) {
                id = R.id.addPageImgView;
                ImageView addPageImgView = ViewBindings.findChildViewById(view, id);
                if (addPageImgView != null) {
                    id = R.id.selectAllImgView;
                    ImageView selectAllImgView = ViewBindings.findChildViewById(view, id);
                    if (selectAllImgView != null) {
                        id = R.id.deleteImgView;
                        ImageView deleteImgView = ViewBindings.findChildViewById(view, id);
                        if (deleteImgView != null) {
                            // The cast fails with ClassCastException if select_layout's root is
                            // not a LinearLayout.
                            return new SelectLayoutBinding((LinearLayout) view, closeImgView, countTextView,
                                    addPageImgView, selectAllImgView, deleteImgView);
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name so the thrown message is readable.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
