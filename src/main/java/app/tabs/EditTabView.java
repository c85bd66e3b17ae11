/*
 * Tab view that inflates an edit-tab layout, binds its close icon, background and title, and
 * exposes title and closability as properties backed by those views. Construction fails fast if
 * the layout lacks any bound child, and each selection change re-attaches the close icon's click
 * listener.
 */
package app.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ItemEditTabBinding;
import app.library.SafeClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valnetra.dontpad.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import androidx.viewbinding.ViewBindings;

public final class EditTabView extends ConstraintLayout {


    public final ItemEditTabBinding binding;
    public static final int DEFAULT_FLAGS = 0;


    public CharSequence title;
    public boolean closable = true;


    public final ArrayList<CloseListener> closeListeners;

    public EditTabView(Context context, AttributeSet attrs, int defStyle, int flags) {
        // Bit 4 of flags drops defStyle to 0, and the superclass receives null instead of attrs.
        super(context, null, (flags & 4) != 0 ? 0 : defStyle);
        this.closeListeners = new ArrayList();
        // Inflated with attachToRoot false and then added explicitly, so the root becomes a single
        // child of this view.
        View root = LayoutInflater.from(context).inflate(R.layout.item_edit_tab, this, false);
        this.addView(root);
        // missingId tracks the child being looked up, so the exception below names the first
        // required ID not found. The checks run in the order closeIcon, editTabBg, tabItemTitle.
        int missingId = R.id.closeIcon;
        ImageView closeIcon = ViewBindings.findChildViewById(root, R.id.closeIcon);
        if (closeIcon != null) {
            missingId = R.id.editTabBg;
            RoundedImageView editTabBg = ViewBindings.findChildViewById(root, R.id.editTabBg);
            if (editTabBg != null) {
                missingId = R.id.tabItemTitle;
                TextView tabItemTitle = ViewBindings.findChildViewById(root, R.id.tabItemTitle);
                if (tabItemTitle != null) {
                    this.binding = new ItemEditTabBinding((ConstraintLayout) root, closeIcon, editTabBg, tabItemTitle);
                    return;
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final boolean getClosable() {
        return this.closable;
    }

    public final CharSequence getTitle() {
        return this.title;
    }

    /**
     * Hiding uses INVISIBLE (4) rather than GONE, so the icon keeps its space and the title does
     * not shift.
     */
    public final void setClosable(boolean value) {
        this.closable = value;
        ImageView closeIcon = (ImageView) this.binding.closeIcon;
        Intrinsics.checkNotNullExpressionValue(closeIcon, "binding.closeIcon");
        closeIcon.setVisibility(value ? 0 : 4);
    }

    @Override
    public void setSelected(boolean selected) {
        // A new SafeClickListener tagged 3 replaces the close icon's listener on every call,
        // whether selecting or deselecting.
        super.setSelected(selected);
        ((ImageView) this.binding.closeIcon).setOnClickListener(new SafeClickListener(this, 3));
    }

    /**
     * title keeps the last value set, and getTitle returns null before the first call.
     */
    public final void setTitle(CharSequence value) {
        this.title = value;
        ((TextView) this.binding.tabItemTitle).setText(value);
    }


    public static interface CloseListener {
        void onClose();
    }
}
