/*
 * Finds and holds the home screen's views. inflate builds R.layout.home without a parent and hands
 * the result to bind. bind looks up every required child by id in a fixed order and fails on the
 * first one missing. The constructor is private and reached only from bind, so each field of a
 * HomeBinding holds a view that was found, and the root is cast to ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valnetra.dontpad.R;
import com.valnetra.dontpad.widget.BottomNavigationBar;

import vn.lanralix.android.dls.base.DLSEditText;

/**
 * View binding of R.layout.home, the home activity's layout.
 */
public final class HomeBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final Space lineTop;
    public final Space lineBottom;
    public final ImageView settingsPageButton;
    public final ViewPager2 homePager;
    public final LinearLayout pathPanel;
    public final ImageView closeButton;
    /**
     * The path field; its callers name it pathInput and inputField.
     */
    public final DLSEditText pathInput;
    public final DLSEditText inputField;
    public final ImageView sendButton;
    public final BottomNavigationBar bottomNav;

    private HomeBinding(ConstraintLayout container, Space lineTop, Space lineBottom, ImageView settingsPageButton,
            ViewPager2 homePager, LinearLayout pathPanel, ImageView closeButton, DLSEditText pathInput,
            ImageView sendButton, BottomNavigationBar bottomNav) {
        this.container = container;
        this.lineTop = lineTop;
        this.lineBottom = lineBottom;
        this.settingsPageButton = settingsPageButton;
        this.homePager = homePager;
        this.pathPanel = pathPanel;
        this.closeButton = closeButton;
        this.pathInput = pathInput;
        // This is the same object as pathInput, so text or listeners set through either field
        // affect the one view.
        this.inputField = pathInput;
        this.sendButton = sendButton;
        this.bottomNav = bottomNav;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return container;
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes are not turned into layout params, and
        // the caller must attach the returned root itself.
        return bind(inflater.inflate(R.layout.home, null, false));
    }

    public static HomeBinding bind(View view) {
        // id always holds the id currently being looked up, so a failed lookup falls through to
        // the error with that id still set.
        int id = R.id.lineTop;
        // Searches the root's descendants; null means the inflated layout has no view with this
        // id.
        Space lineTop = ViewBindings.findChildViewById(view, id);
        if (lineTop != null) {
            id = R.id.lineBottom;
            Space lineBottom = ViewBindings.findChildViewById(view, id);
            if (lineBottom != null) {
                id = R.id.settingsPageButton;
                ImageView settingsPageButton = ViewBindings.findChildViewById(view, id);
                if (settingsPageButton != null) {
                    id = R.id.homePager;
                    ViewPager2 homePager = ViewBindings.findChildViewById(view, id);
                    if (homePager != null) {
                        id = R.id.pathPanel;
                        LinearLayout pathPanel = ViewBindings.findChildViewById(view, id);
                        if (pathPanel != null) {
                            id = R.id.closeButton;
                            ImageView closeButton = ViewBindings.findChildViewById(view, id);
                            if (closeButton != null) {
                                id = R.id.pathInput;
                                DLSEditText pathInput = ViewBindings.findChildViewById(view, id);
                                if (pathInput != null) {
                                    id = R.id.sendButton;
                                    ImageView sendButton = ViewBindings.findChildViewById(view, id);
                                    if (sendButton != null) {
                                        id = R.id.bottomNav;
                                        BottomNavigationBar bottomNav = ViewBindings.findChildViewById(view, id);
                                        if (bottomNav != null) {
                                            // The root is cast to ConstraintLayout, so a home
                                            // layout with another root type fails here with
                                            // ClassCastException.
                                            return new HomeBinding((ConstraintLayout) view, lineTop, lineBottom,
                                                    settingsPageButton, homePager, pathPanel, closeButton, pathInput,
                                                    sendButton, bottomNav);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if pathInput is absent, id is
        // still R.id.pathInput and the message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
