/*
 * Creates the Retrofit proxy for ConfigService on the management client and holds it in
 * managementApi. The first read builds managementRetrofit, and LibraryState later receives this
 * proxy.
 */
package app.di;

import retrofit2.Retrofit;
import kotlin.jvm.functions.Function0;

import app.network.ConfigService;

import kotlin.jvm.internal.Lambda;

public final class ManagementServiceProvider extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        return ((Retrofit) AppModule.managementRetrofit.getValue())
                .create(ConfigService.class);
    }

    public ManagementServiceProvider() {
        super(0);
    }

    public static final ManagementServiceProvider INSTANCE = new ManagementServiceProvider();
}
