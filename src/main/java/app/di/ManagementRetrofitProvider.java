/*
 * Builds the Retrofit client for the management API from the shared converter builder. Its base
 * URL is a string resource chosen by the Settings environment, and only the resource names differ
 * from the business client.
 */
package app.di;

import android.app.Application;

import retrofit2.Retrofit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import com.valnetra.dontpad.R;

import config.Settings;

import enums.EnvironmentMapper;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Lambda;

public final class ManagementRetrofitProvider extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        Retrofit.Builder builder = AppModule.newRetrofitBuilder(AppModule.INSTANCE);
        Settings settings = AppModule.INSTANCE.getSettings();
        Application app = settings.getApplication();
        String url;
        // 0 selects the test environment, 1 the live one
        int environment = EnvironmentMapper.ordinalOf(settings.getEnvironment());
        switch (environment) {
            case 0:
                url = app.getString(
                        R.string.BASE_API_URL_MANAGEMENT_TEST);
                break;
            case 1:
                url = app.getString(
                        R.string.BASE_API_URL_MANAGEMENT_LIVE);
                break;
            default:
                // An ordinal outside 0 and 1 throws NoWhenBranchMatchedException, so
                // managementRetrofit gets no client.
                throw new NoWhenBranchMatchedException();
        }
        Intrinsics.checkNotNullExpressionValue(url, "app.getString(\n         …E\n            }\n        )");
        // Throws IllegalArgumentException if the resource is not an HTTP(S) URL or its path lacks
        // a trailing slash; after this, build needs nothing more.
        builder.baseUrl(url);
        return builder.build();
    }

    public ManagementRetrofitProvider() {
        super(0);
    }

    public static final ManagementRetrofitProvider INSTANCE = new ManagementRetrofitProvider();
}
