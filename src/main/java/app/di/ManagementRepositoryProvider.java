package app.di;

import app.functions.Provider;

import app.network.ConfigService;

import checks.ParamChecks;

import data.LibraryState;

import lambda.Lambda;

import lazy.LazyImpl;

/**
 * Feeds the noteRepository field. Reading the config API forces the management Retrofit client to
 * be built first.
 */
public final class ManagementRepositoryProvider extends Lambda implements Provider {

    @Override
    public Object get() {
        ConfigService managementService = (ConfigService) ((LazyImpl) AppModule.managementApi).getValue();
        // Fails fast if the API proxy is null.
        ParamChecks.checkNotNullValue(managementService, "managementService");
        return new LibraryState(managementService);
    }

    public ManagementRepositoryProvider() {
        super(0);
    }

    public static final ManagementRepositoryProvider INSTANCE = new ManagementRepositoryProvider();
}
