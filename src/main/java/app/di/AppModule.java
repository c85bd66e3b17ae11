/*
 * Holds the app's object graph as static kotlin.Lazy fields, and each field wraps a provider
 * singleton whose invoke builds the value. Providers reach one another through these fields and
 * through the getters of INSTANCE, so reading one value can build a whole chain. For example,
 * noteApi needs businessRetrofit, which needs the Gson of gson and the Settings of settings. A
 * Lazy value does not change once it is initialized, so the environment read by the first Retrofit
 * or database build stays in force for the rest of the process. App.instance must be set before
 * anything reaches app, database or cacheProvider.
 */
package app.di;

import retrofit2.Retrofit;
import app.serialization.AppUtils;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import com.google.gson.Gson;
import com.valnetra.dontpad.App;
import com.valnetra.dontpad.database.AppDB;

import java.util.Objects;

import config.Settings;

import retrofit2.converter.gson.GsonConverterFactory;

import data.ManagementRepository;

import kotlin.Lazy;

import paging.PagerRequest;

import prefs.Prefs;

import app.device.PermissionRequester;
import repositories.NoteRepositoryImpl;
import app.device.FileStorage;
import app.device.ClipboardHelper;

public final class AppModule {

    /**
     * Each field's value type comes from its provider, not from its name: noteRepository holds the
     * LibraryState of ManagementRepositoryProvider, managementRepository holds the
     * ManagementRepository of ManagementApiProvider, noteService holds the NoteService of
     * CacheServiceProvider, and cacheService holds the Prefs of SettingsServiceProvider.
     */
    public static final Lazy settings = AppUtils.createLazyValue(SettingsProvider.INSTANCE);
    public static final Lazy businessRetrofit = AppUtils.createLazyValue(BusinessRetrofitProvider.INSTANCE);
    public static final Lazy managementRetrofit = AppUtils.createLazyValue(ManagementRetrofitProvider.INSTANCE);
    public static final Lazy noteApi = AppUtils.createLazyValue(NoteApiProvider.INSTANCE);
    public static final Lazy managementApi = AppUtils.createLazyValue(ManagementServiceProvider.INSTANCE);
    public static final Lazy noteService = AppUtils.createLazyValue(CacheServiceProvider.INSTANCE);
    public static final Lazy managementServiceProvider = AppUtils.createLazyValue(SessionServiceProvider.INSTANCE);
    public static final Lazy noteServiceProvider = AppUtils.createLazyValue(NoteServiceProvider.INSTANCE);
    public static final Lazy noteRepository = AppUtils.createLazyValue(ManagementRepositoryProvider.INSTANCE);
    public static final Lazy managementRepository = AppUtils.createLazyValue(ManagementApiProvider.INSTANCE);
    public static final Lazy app = AppUtils.createLazyValue(AppProvider.INSTANCE);
    public static final Lazy mediaRepository = AppUtils.createLazyValue(CacheRepositoryProvider.INSTANCE);
    public static final Lazy database = AppUtils.createLazyValue(DatabaseProvider.INSTANCE);
    public static final Lazy gson = AppUtils.createLazyValue(GsonProvider.INSTANCE);
    public static final Lazy cacheService = AppUtils.createLazyValue(SettingsServiceProvider.INSTANCE);
    public static final Lazy noteRepositoryImpl = AppUtils.createLazyValue(NoteRepositoryProvider.INSTANCE);
    public static final Lazy settingsService = AppUtils.createLazyValue(TokenRepositoryProvider.INSTANCE);
    public static final Lazy repository = AppUtils.createLazyValue(RepositoryProvider.INSTANCE);
    public static final Lazy sessionRepository = AppUtils.createLazyValue(MediaRepositoryProvider.INSTANCE);
    public static final Lazy tokenRepository = AppUtils.createLazyValue(ConverterProvider.INSTANCE);
    public static final Lazy cacheProvider = AppUtils.createLazyValue(CacheProvider.INSTANCE);
    public static final Lazy hostRepository = AppUtils.createLazyValue(HostRepositoryProvider.INSTANCE);

    /**
     * Retrofit asks converter factories in the order they were added, so the scalars factory
     * claims String and primitive bodies before Gson would try to parse them as JSON; the returned
     * builder still needs baseUrl before build.
     */
    public static final Retrofit.Builder newRetrofitBuilder(AppModule module) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.addConverterFactory(ScalarsConverterFactory.create());
        // Reading gson here makes both Retrofit clients and getGson share one lenient Gson.
        Gson gsonValue = (Gson) gson.getValue();
        Objects.requireNonNull(gsonValue, "gson == null");
        builder.addConverterFactory(GsonConverterFactory.create(gsonValue));
        return builder;
    }

    /**
     * Throws through AppProvider when App.instance has not been set yet.
     */
    public final App getApp() {
        return (App) app.getValue();
    }

    public final Settings getSettings() {
        return (Settings) settings.getValue();
    }

    public final AppDB getDatabase() {
        return (AppDB) database.getValue();
    }

    public final FileStorage getRepository() {
        return (FileStorage) repository.getValue();
    }

    public final NoteRepositoryImpl getNoteRepository() {
        return (NoteRepositoryImpl) noteRepositoryImpl.getValue();
    }

    public final PermissionRequester getHostRepository() {
        return (PermissionRequester) hostRepository.getValue();
    }

    public final Prefs getCacheService() {
        return (Prefs) cacheService.getValue();
    }

    /**
     * Backed by settingsService, whose provider builds ClipboardHelper.
     */
    public final ClipboardHelper getSessionRepository() {
        return (ClipboardHelper) settingsService.getValue();
    }

    public final ManagementRepository getManagementService() {
        return (ManagementRepository) managementRepository.getValue();
    }

    /**
     * INSTANCE is declared after the Lazy fields, but providers read it only inside invoke, which
     * runs on a later getValue, and by then INSTANCE is set.
     */
    public static final AppModule INSTANCE = new AppModule();
    public final PagerRequest getMediaRepository() {
        return (PagerRequest) mediaRepository.getValue();
    }

    /**
     * The Gson of the Retrofit clients, for readers that parse JSON themselves (the editor's saved
     * tab list).
     */
    public final Gson getGson() {
        return (Gson) gson.getValue();
    }

    /**
     * The library tree's store under the name library/ActionClickListener uses: the Prefs of
     * getCacheService.
     */
    public final Prefs libraryRepository() {
        // A Lazy value is fixed once built, so this returns the very same Prefs object as
        // getCacheService.
        return getCacheService();
    }
}
