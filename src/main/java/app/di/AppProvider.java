package app.di;

import app.functions.Provider;

import checks.ParamChecks;

import com.valnetra.dontpad.App;

import lambda.Lambda;

/**
 * Hands out the App singleton and never creates one itself.
 */
public final class AppProvider extends Lambda implements Provider {

    @Override
    public Object get() {
        App instance = App.instance;
        // Fails if App.instance has not been set before the first read.
        if (instance == null) {
            ParamChecks.throwUninitializedProperty("instance");
            throw null;
        }
        return instance;
    }

    public AppProvider() {
        super(0);
    }

    public static final AppProvider INSTANCE = new AppProvider();
}
