/*
 * Abstract fragment that acts as its own click and long-click listener: the default handlers only
 * throw on a null view, long clicks stay unconsumed by returning false, and requestCodeCounter is
 * one static value shared by all subclasses.
 */
package app.base;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener {
    public static int requestCodeCounter;

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public boolean onLongClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return false;
    }
}
