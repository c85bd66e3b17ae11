/*
 * Concrete final subclass of ViewDelegate that only forwards its View upward.
 */
package app.view;

import android.view.View;

import delegate.ViewDelegate;

import org.jetbrains.annotations.NotNull;

public final class ViewWrapper extends ViewDelegate {
    public ViewWrapper(@NotNull final View view) {
        super(view);
    }
}
