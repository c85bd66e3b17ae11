package app.di;

import app.coroutine.Retrofit;
import app.functions.Provider;

import app.network.ConfigService;

import lambda.Lambda;

import lazy.LazyImpl;

/**
 * Creates the ConfigService proxy from the management Retrofit client, so it calls the management
 * base URL.
 */
public final class ManagementServiceProvider extends Lambda implements Provider {

    @Override
    public Object get() {
        return ((Retrofit) ((LazyImpl) AppModule.managementRetrofit).getValue())
                .create(ConfigService.class);
    }

    public ManagementServiceProvider() {
        super(0);
    }

    public static final ManagementServiceProvider INSTANCE = new ManagementServiceProvider();
}
