/*
 * Prepares a created AppDB from its configuration in a fixed order. It builds the open helper and
 * matches each required auto-migration spec to a configured instance. It adds the resulting auto
 * migrations to the migration container, hands the configuration to a configuration-aware helper,
 * and sets write-ahead logging and the query executor. Last, it matches required type converters
 * the same way. Both matching passes throw IllegalArgumentException when a required class has no
 * instance or a configured instance serves no requirement. The open helper comes first because the
 * unwrap calls and the logging setting act on it.
 */
package app.di;

import android.util.Log;
import app.dispatch.ConfigurationAware;
import app.dispatch.DatabaseConfiguration;
import app.dispatch.RoomDatabase;
import app.dispatch.TransactionHelper;
import java.util.ArrayDeque;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import migration.Migration;

import com.valnetra.dontpad.database.AppDB;

/**
 * Room 2.4's RoomDatabase.init(DatabaseConfiguration), as DatabaseProvider once held it after
 * building the configuration. It reaches Room's private fields, so it can't be built against the
 * real Room runtime: DatabaseProvider calls the real init instead. A copy of library code that
 * nothing calls, kept out of the build.
 */
final class DatabaseInitCopy {

    static void init(AppDB appDB, DatabaseConfiguration configuration) {
            // Initialization of the created database with the configuration
            appDB.openHelper = appDB.createOpenHelper(configuration);
            // Each required spec class claims one configured instance. usedSpecs marks the claimed
            // indexes so the loop after this one can reject extras.
            Set requiredSpecs = appDB.getRequiredAutoMigrationSpecs();
            BitSet usedSpecs = new BitSet();
            for (Object required : requiredSpecs) {
                Class specClass = (Class) required;
                int found = -1;
                // Scanning from the end makes the last assignable instance win. For example, with
                // specs [A1, A2] both matching class A, index 1 is taken and index 0 stays
                // unmarked, which the next loop rejects.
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
                // Stored under the required class, not the instance's own class, which may be a
                // subclass.
                appDB.autoMigrationSpecs.put(specClass, configuration.autoMigrationSpecs.get(found));
            }
            // An unmarked index is a configured spec that no requirement claimed, and init stops
            // there.
            for (int i = configuration.autoMigrationSpecs.size() - 1; i >= 0; i--) {
                if (!usedSpecs.get(i)) {
                    throw new IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
                }
            }
            for (Migration autoMigration : appDB.getAutoMigrations(appDB.autoMigrationSpecs)) {
                // An auto migration is added only when no migration at all starts from its start
                // version. A hand-written migration from that version therefore takes precedence,
                // whatever its end version.
                if (!Collections.unmodifiableMap(configuration.migrationContainer.migrations)
                        .containsKey(autoMigration.startVersion)) {
                    RoomDatabase.MigrationContainer container = configuration.migrationContainer;
                    Migration[] added = {autoMigration};
                    for (int i = 0; i < 1; i++) {
                        Migration item = added[i];
                        int start = item.startVersion;
                        int end = item.endVersion;
                        // Migrations are grouped by start version, then by end version in a
                        // TreeMap. The inner map is created the first time a start version
                        // appears.
                        TreeMap<Integer, Migration> targets = container.migrations.get(start);
                        if (targets == null) {
                            targets = new TreeMap<>();
                            container.migrations.put(start, targets);
                        }
                        Migration existing = targets.get(end);
                        // For the same start and end version, the later migration replaces the
                        // earlier one with only a warning.
                        if (existing != null) {
                            Log.w("ROOM", "Overriding migration " + existing + " with " + item);
                        }
                        targets.put(end, item);
                    }
                }
            }
            // When unwrapOpenHelper finds a ConfigurationAware in the open helper, that object
            // keeps a reference to the configuration.
            ConfigurationAware configurationAware = appDB.unwrapOpenHelper(ConfigurationAware.class, appDB.openHelper);
            if (configurationAware != null) {
                configurationAware.configuration = configuration;
            }
            if (appDB.unwrapOpenHelper(TransactionHelper.class, appDB.openHelper) != null) {
                Objects.requireNonNull(appDB.invalidationTracker);
                throw null;
            }
            // Write-ahead logging is on only when the journal mode value is 3; any other value
            // turns it off.
            boolean writeAheadLogging = configuration.journalMode == 3;
            appDB.openHelper.setWriteAheadLoggingEnabled(writeAheadLogging);
            appDB.callbacks = null;
            // Queries run on the configuration's executor.
            appDB.queryExecutor = configuration.queryExecutor;
            new ArrayDeque<>();
            // Main-thread queries are disallowed whatever the configuration holds.
            appDB.allowMainThreadQueries = false;
            Map requiredConverters = appDB.getRequiredTypeConverters();
            BitSet usedConverters = new BitSet();
            // Each entry pairs a class with the converter classes it needs. Each needed class is
            // matched as the specs are, scanning from the end of the configured list, and
            // usedConverters marks the claimed indexes.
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
                    // Two keys that need the same converter class resolve to the same configured
                    // instance, so the map keeps one entry for it.
                    appDB.typeConverters.put(converterClass, configuration.typeConverters.get(found));
                }
            }
            // A configured converter that no requirement claimed aborts init, naming the first
            // such converter found from the end of the list.
            for (int i = configuration.typeConverters.size() - 1; i >= 0; i--) {
                if (!usedConverters.get(i)) {
                    Object converter = configuration.typeConverters.get(i);
                    throw new IllegalArgumentException("Unexpected type converter " + converter
                            + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
                }
            }
    }
}
