package app.di;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import app.dispatch.ConfigurationAware;
import app.dispatch.DatabaseConfiguration;
import app.dispatch.RoomDatabase;
import app.dispatch.TransactionHelper;
import kotlin.jvm.functions.Function0;

import com.valnetra.dontpad.database.AppDB;

import enums.EnvironmentMapper;

import kotlin.NoWhenBranchMatchedException;

import executor.ExecutorHolder;

import java.util.ArrayDeque;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Lambda;

import migration.Migration;

import sqlite.OpenHelperFactory;

/**
 * Builds the AppDB database by hand, following the steps a Room builder would run, with the file
 * name picked by environment.
 */
public final class DatabaseProvider extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        String name;
        Context context = AppModule.INSTANCE.getApp();
        // 0 selects the test environment, 1 the live one
        int environment = EnvironmentMapper.ordinalOf(AppModule.INSTANCE.getSettings().getEnvironment());
        // Test and live use separate database files, so switching environment never reads the
        // other's data.
        switch (environment) {
            case 0:
                name = "APP_DB_TEST";
                break;
            case 1:
                name = "APP_DB_LIVE";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Database build logic
        if (name.trim().length() == 0) {
            throw new IllegalArgumentException(
                    "Cannot build a database with null or empty name."
                            + " If you are trying to create an in memory database, use Room"
                            + ".inMemoryDatabaseBuilder");
        }

        RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
        if (context == null) {
            throw new IllegalArgumentException("Cannot provide null context for the database.");
        }
        Executor executor = ExecutorHolder.ioThreadExecutor;
        OpenHelperFactory openHelperFactory = new OpenHelperFactory();
        // On low-RAM devices, or when the service is unavailable, mode 2 is used and write-ahead
        // logging stays off.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // journal mode 3 turns on write-ahead logging below
        int resolvedJournalMode = activityManager != null && !activityManager.isLowRamDevice() ? 3 : 2;

        // The same executor serves both queries and transactions, and no migrations, callbacks or
        // type converters are supplied, so the container starts empty.
        DatabaseConfiguration configuration = new DatabaseConfiguration(context, name,
                openHelperFactory,
                migrationContainer, null, false,
                resolvedJournalMode, executor, executor, null,
                true, false,
                null, null, null, null, null, null);
        // END build logic

        // Build logic of factory
        AppDB appDB;
        final String DB_SUFFIX = "_Impl";
        Package aPackage = AppDB.class.getPackage();
        final String fullPackage = aPackage.getName();
        final String canonicalName = AppDB.class.getCanonicalName();
        // Derives the generated class name. For example, a nested class a.b.Outer.Db becomes
        // a.b.Outer_Db_Impl.
        final String name2 = !fullPackage.isEmpty()
                ? canonicalName.substring(fullPackage.length() + 1) : canonicalName;
        final String postPackageName = name2.replace('.', '_');
        final String implName = postPackageName + DB_SUFFIX;
        try {
            @SuppressWarnings("unchecked")
            final Class<AppDB> implClass = (Class<AppDB>) Class.forName(
                    fullPackage.isEmpty() ? implName : fullPackage + "." + implName,
                    true,
                    AppDB.class.getClassLoader());
            // Needs a public no-argument constructor on the generated class.
            appDB = implClass.newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("cannot find implementation for "
                    + AppDB.class.getCanonicalName() + ". " + implName + " does not exist");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot access the constructor"
                    + AppDB.class.getCanonicalName());
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to create an instance of "
                    + AppDB.class.getCanonicalName());
        }
        // END build logic of factory

        // Initialization of the created database with the configuration
        appDB.openHelper = appDB.createOpenHelper(configuration);
        Set requiredSpecs = appDB.getRequiredAutoMigrationSpecs();
        BitSet usedSpecs = new BitSet();
        // Every spec the database requires must match a configured instance, or building fails.
        // The search runs from the end, so a later instance wins.
        for (Object required : requiredSpecs) {
            Class specClass = (Class) required;
            int found = -1;
            for (int i = configuration.autoMigrationSpecs.size() - 1; i >= 0; i--) {
                if (specClass.isAssignableFrom(configuration.autoMigrationSpecs.get(i).getClass())) {
                    usedSpecs.set(i);
                    found = i;
                    break;
                }
            }
            if (found < 0) {
                throw new IllegalArgumentException("A required auto migration spec ("
                        + specClass.getCanonicalName() + ") is missing in the database configuration.");
            }
            appDB.autoMigrationSpecs.put(specClass, configuration.autoMigrationSpecs.get(found));
        }
        // Any configured spec that matched nothing is rejected.
        for (int i = configuration.autoMigrationSpecs.size() - 1; i >= 0; i--) {
            if (!usedSpecs.get(i)) {
                throw new IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
            }
        }
        // An auto migration is added only when no manual migration starts at its start version.
        // Within that version, one with the same end version replaces the old one and logs a
        // warning.
        for (Migration autoMigration : appDB.getAutoMigrations(appDB.autoMigrationSpecs)) {
            if (!Collections.unmodifiableMap(configuration.migrationContainer.migrations)
                    .containsKey(autoMigration.startVersion)) {
                RoomDatabase.MigrationContainer container = configuration.migrationContainer;
                Migration[] added = {autoMigration};
                for (int i = 0; i < 1; i++) {
                    Migration item = added[i];
                    int start = item.startVersion;
                    int end = item.endVersion;
                    TreeMap<Integer, Migration> targets = container.migrations.get(start);
                    if (targets == null) {
                        targets = new TreeMap<>();
                        container.migrations.put(start, targets);
                    }
                    Migration existing = targets.get(end);
                    if (existing != null) {
                        Log.w("ROOM", "Overriding migration " + existing + " with " + item);
                    }
                    targets.put(end, item);
                }
            }
        }
        // Lets the open helper see the configuration when it supports that.
        ConfigurationAware configurationAware = appDB.unwrapOpenHelper(ConfigurationAware.class, appDB.openHelper);
        if (configurationAware != null) {
            configurationAware.configuration = configuration;
        }
        // A TransactionHelper-backed open helper is not supported on this path, and building stops
        // here.
        if (appDB.unwrapOpenHelper(TransactionHelper.class, appDB.openHelper) != null) {
            Objects.requireNonNull(appDB.invalidationTracker);
            throw null;
        }
        // Must stay in step with the journal mode chosen above.
        boolean writeAheadLogging = configuration.journalMode == 3;
        appDB.openHelper.setWriteAheadLoggingEnabled(writeAheadLogging);
        appDB.callbacks = null;
        appDB.queryExecutor = configuration.queryExecutor;
        new ArrayDeque<>();
        appDB.allowMainThreadQueries = false;
        Map requiredConverters = appDB.getRequiredTypeConverters();
        BitSet usedConverters = new BitSet();
        // Each required converter class must match a configured instance, again preferring the
        // latest one.
        for (Map.Entry entry : (Set<Map.Entry>) requiredConverters.entrySet()) {
            Class key = (Class) entry.getKey();
            for (Class converterClass : (List<Class>) entry.getValue()) {
                int found = -1;
                for (int i = configuration.typeConverters.size() - 1; i >= 0; i--) {
                    if (converterClass.isAssignableFrom(configuration.typeConverters.get(i).getClass())) {
                        usedConverters.set(i);
                        found = i;
                        break;
                    }
                }
                if (found < 0) {
                    throw new IllegalArgumentException("A required type converter (" + converterClass + ") for "
                            + key.getCanonicalName() + " is missing in the database configuration.");
                }
                appDB.typeConverters.put(converterClass, configuration.typeConverters.get(found));
            }
        }
        // Configured converters that are not required are rejected, so the configured list must
        // match exactly.
        for (int i = configuration.typeConverters.size() - 1; i >= 0; i--) {
            if (!usedConverters.get(i)) {
                Object converter = configuration.typeConverters.get(i);
                throw new IllegalArgumentException("Unexpected type converter " + converter
                        + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
            }
        }

        return appDB;
    }

    public DatabaseProvider() {
        super(0);
    }

    public static final DatabaseProvider INSTANCE = new DatabaseProvider();
}
