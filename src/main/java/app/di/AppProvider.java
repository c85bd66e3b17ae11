/*
 * Supplies the App object stored in App.instance to the app field, and fails with
 * UninitializedPropertyAccessException if that property has not been assigned yet.
 */
package app.di;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import com.valnetra.dontpad.App;

import kotlin.jvm.internal.Lambda;

public final class AppProvider extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        App instance = App.instance;
        if (instance == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            // Never reached, because the call above always throws; it only ends the branch for
            // Java.
            throw null;
        }
        return instance;
    }

    public AppProvider() {
        super(0);
    }

    public static final AppProvider INSTANCE = new AppProvider();
}
