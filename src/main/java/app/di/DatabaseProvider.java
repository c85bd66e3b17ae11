/*
 * Opens the app's Room database, AppDB, for the database field. The Settings environment picks the
 * file name, so test and live data sit in separate databases. A configuration is assembled with
 * two migrations and a journal mode that suits the device. The implementation class is then found
 * by name and instantiated by reflection, and init binds it to that configuration.
 */
package app.di;

import android.app.ActivityManager;
import android.content.Context;

import kotlin.jvm.functions.Function0;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.valnetra.dontpad.database.AppDB;

import database.Migration1To2;
import database.Migration2To3;

import enums.EnvironmentMapper;

import kotlin.NoWhenBranchMatchedException;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Lambda;

public final class DatabaseProvider extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        String name;
        Context context = AppModule.INSTANCE.getApp();
        // 0 selects the test environment, 1 the live one
        int environment = EnvironmentMapper.ordinalOf(AppModule.INSTANCE.getSettings().getEnvironment());
        switch (environment) {
            case 0:
                name = "APP_DB_TEST";
                break;
            case 1:
                name = "APP_DB_LIVE";
                break;
            default:
                // Any ordinal other than 0 or 1 throws here, so no database is built.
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
        // Room consults this container when the stored schema version differs from the one AppDB
        // declares.
        migrationContainer.addMigrations(new Migration1To2(), new Migration2To3());
        if (context == null) {
            throw new IllegalArgumentException("Cannot provide null context for the database.");
        }
        Executor executor = ArchTaskExecutor.getIOThreadExecutor();
        FrameworkSQLiteOpenHelperFactory openHelperFactory = new FrameworkSQLiteOpenHelperFactory();
        // On low-RAM devices, or when the service is unavailable, TRUNCATE is used and write-ahead
        // logging stays off.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // WRITE_AHEAD_LOGGING turns on write-ahead logging in init
        RoomDatabase.JournalMode resolvedJournalMode = activityManager != null && !activityManager.isLowRamDevice() ? RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING : RoomDatabase.JournalMode.TRUNCATE;

        // The same executor serves both queries and transactions; the container holds the two
        // migrations, and no callbacks or type converters are supplied.
        DatabaseConfiguration configuration = new DatabaseConfiguration(context, name,
                openHelperFactory,
                migrationContainer, null, false,
                resolvedJournalMode, executor, executor, null,
                true, false,
                null, null, null, null, null, null, null);
        // END build logic

        // Build logic of factory
        AppDB appDB;
        final String DB_SUFFIX = "_Impl";
        Package aPackage = AppDB.class.getPackage();
        final String fullPackage = aPackage.getName();
        final String canonicalName = AppDB.class.getCanonicalName();
        // For AppDB in a named package, cutting off the package name plus its dot leaves "AppDB",
        // which gives implName "AppDB_Impl", loaded from that same package; a nested class
        // Outer.Inner would become Outer_Inner_Impl.
        final String name2 = !fullPackage.isEmpty()
                ? canonicalName.substring(fullPackage.length() + 1) : canonicalName;
        final String postPackageName = name2.replace('.', '_');
        final String implName = postPackageName + DB_SUFFIX;
        try {
            // The class is initialized on load and resolved through AppDB's own class loader.
            @SuppressWarnings("unchecked")
            final Class<AppDB> implClass = (Class<AppDB>) Class.forName(
                    fullPackage.isEmpty() ? implName : fullPackage + "." + implName,
                    true,
                    AppDB.class.getClassLoader());
            // Class.newInstance needs an accessible no-argument constructor; a missing class or a
            // failed construction becomes the RuntimeException below, which stops the lazy build.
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

        // Initialization of the created database with the configuration: Room's own init
        appDB.init(configuration);

        // The Lazy keeps this instance, so every later read shares one AppDB.
        return appDB;
    }

    public DatabaseProvider() {
        super(0);
    }

    public static final DatabaseProvider INSTANCE = new DatabaseProvider();
}
