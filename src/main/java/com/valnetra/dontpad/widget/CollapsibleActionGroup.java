package com.valnetra.dontpad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.library.ClickDispatcher;

import java.util.ArrayList;

/**
 * Row of action icons. A click on any child is handed to every listener in clickListeners, so the
 * screen that holds the group handles all of its buttons in one place.
 */
public final class CollapsibleActionGroup extends LinearLayout {
    public final ArrayList<OnActionClickListener> clickListeners = new ArrayList<>();

    public CollapsibleActionGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Wired as each child is added, so buttons added after inflation get the dispatcher too;
        // any click listener set on the child earlier is replaced.
        child.setOnClickListener(new ClickDispatcher(this, 3));
    }

    public static void handleClick(CollapsibleActionGroup group, View view) {
        // Listeners run in the order they were added, and with none the click does nothing;
        // changing clickListeners from inside a listener throws ConcurrentModificationException.
        for (OnActionClickListener listener : group.clickListeners) {
            listener.onActionClick(view);
        }
    }

    public interface OnActionClickListener {
        void onActionClick(View view);
    }
}
