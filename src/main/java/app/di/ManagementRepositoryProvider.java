/*
 * Builds the LibraryState held in the noteRepository field around the ConfigService proxy from
 * managementApi, so the first read also builds the management Retrofit client along with its
 * Settings and Gson.
 */
package app.di;

import kotlin.jvm.functions.Function0;

import app.network.ConfigService;

import kotlin.jvm.internal.Intrinsics;

import data.LibraryState;

import kotlin.jvm.internal.Lambda;

public final class ManagementRepositoryProvider extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        ConfigService managementService = (ConfigService) AppModule.managementApi.getValue();
        Intrinsics.checkNotNullExpressionValue(managementService, "managementService");
        return new LibraryState(managementService);
    }

    public ManagementRepositoryProvider() {
        super(0);
    }

    public static final ManagementRepositoryProvider INSTANCE = new ManagementRepositoryProvider();
}
