/*
 * Forwards each click from the collapsible action group to EditPageFragment.onClick, which picks
 * the action by the clicked view's id.
 */
package app.pageedit;

import android.view.View;

import com.valnetra.dontpad.widget.CollapsibleActionGroup;

public final class ActionGroupClickListener implements CollapsibleActionGroup.OnActionClickListener {
    public final EditPageFragment fragment;

    public ActionGroupClickListener(EditPageFragment editPageFragment) {
        this.fragment = editPageFragment;
    }

    @Override
    public final void onActionClick(View view) {
        this.fragment.onClick(view);
    }
}
