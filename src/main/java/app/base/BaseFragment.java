package app.base;

import android.view.View;

import androidx.fragment.app.n_2;

import app.coroutines2.ParamChecks;

/**
 * The click handlers only check the view is non-null; subclasses override them.
 */
public abstract class BaseFragment extends n_2 implements View.OnClickListener, View.OnLongClickListener {
    public static int dialogFlags;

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
