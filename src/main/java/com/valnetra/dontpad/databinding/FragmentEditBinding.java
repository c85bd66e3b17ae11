/*
 * Holds the edit layout's root, tab strip and pager as typed fields. bind looks each child up by
 * id and returns a binding only when both are found.
 */
package com.valnetra.dontpad.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valnetra.dontpad.R;

/**
 * View binding of R.layout.fragment_edit, the editor host's tabs and pager.
 */
public final class FragmentEditBinding implements ViewBinding {
    public final LinearLayout root;
    public final TabLayout editTabLayout;
    public final ViewPager2 editPager;

    private FragmentEditBinding(LinearLayout root, TabLayout editTabLayout, ViewPager2 editPager) {
        this.root = root;
        this.editTabLayout = editTabLayout;
        this.editPager = editPager;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentEditBinding bind(View view) {
        // id is reassigned before each lookup, so on failure it names the first view not found; if
        // the tab layout is missing, the pager is never looked up.
        int id = R.id.editTabLayout;
        TabLayout editTabLayout = ViewBindings.findChildViewById(view, id);
        if (editTabLayout != null) {
            id = R.id.editPager;
            ViewPager2 editPager = ViewBindings.findChildViewById(view, id);
            if (editPager != null) {
                // The root is cast without a check, so a layout whose root is not a LinearLayout
                // throws ClassCastException here.
                return new FragmentEditBinding((LinearLayout) view, editTabLayout, editPager);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
