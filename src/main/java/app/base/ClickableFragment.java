package app.base;

import android.view.View;

import androidx.fragment.app.m;

import app.coroutines2.ParamChecks;

/**
 * The click handlers only check the view is non-null; subclasses override them.
 */
public abstract class ClickableFragment extends m implements View.OnClickListener, View.OnLongClickListener {
    public static int fragmentFlags;

    @Override
    public void onClick(View view) {
        ParamChecks.checkNotNullParameter(view, "view");
    }

    @Override
    public boolean onLongClick(View view) {
        ParamChecks.checkNotNullParameter(view, "view");
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
