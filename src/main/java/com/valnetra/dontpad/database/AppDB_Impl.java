/*
 * Supplies Room with the version-3 database. createOpenHelper wraps a RoomOpenHelper delegate that
 * creates or drops the two tables, records the identity hash, and checks each table's columns
 * against an expected TableInfo. onOpen stores the opened connection and prepares the invalidation
 * tracker for note and version. clearAllTables empties both tables in one transaction. Each DAO is
 * built lazily, once per database object, under double-checked locking on a volatile field.
 */
package com.valnetra.dontpad.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import database.NoteDao;
import database.NoteDaoImpl;
import database.VersionDao;
import database.VersionDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What Room's annotation processor would generate for AppDB, which Room loads by name: the
 * version-3 schema, its identity hash, and the check that an opened or migrated database has that
 * schema. The DAOs are the app's NoteDaoImpl and VersionDaoImpl.
 */
public final class AppDB_Impl extends AppDB {

    /**
     * The note table as Migration2To3 leaves it: the version-1 columns and the five it adds.
     */
    static final String CREATE_NOTE = "CREATE TABLE IF NOT EXISTS `note` (`uid` INTEGER NOT NULL, `path` TEXT NOT NULL, `isOnline` INTEGER NOT NULL, `lastUpdate` INTEGER NOT NULL, `status` INTEGER NOT NULL, `styledDisplayName` TEXT NOT NULL DEFAULT '', `isProtected` INTEGER NOT NULL DEFAULT 0, `simplifiedDisplayName` TEXT NOT NULL DEFAULT '', `closable` INTEGER NOT NULL DEFAULT 1, `contentTextColor` TEXT DEFAULT NULL, PRIMARY KEY(`uid`))";

    /**
     * The version table as Migration1To2 creates it.
     */
    static final String CREATE_VERSION = "CREATE TABLE IF NOT EXISTS `version` (`absolutePath` TEXT NOT NULL, `relativePath` TEXT NOT NULL, `isOnline` INTEGER NOT NULL DEFAULT 0, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`absolutePath`, `timestamp`))";

    /**
     * Stored in room_master_table; a database whose stored hash differs is refused. It is the MD5
     * of the two CREATE TABLE statements above, so it changes with the schema.
     */
    static final String IDENTITY_HASH = "234fded8b8be0b661ee3eee6ea705b00";

    /**
     * Null until the first noteDao call; volatile so a thread that sees the field set also sees a
     * fully built NoteDaoImpl.
     */
    private volatile NoteDao noteDao;
    private volatile VersionDao versionDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 3 is the schema version a file must reach; an older file is upgraded through the
        // configured migrations and then checked by onValidateSchema.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Runs only for a new file. It creates note, then version, then room_master_table
                // holding the hash, so a later open can compare the stored hash with
                // IDENTITY_HASH.
                db.execSQL(CREATE_NOTE);
                db.execSQL(CREATE_VERSION);
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // room_master_table is not dropped here, only the two entity tables.
                db.execSQL("DROP TABLE IF EXISTS `note`");
                db.execSQL("DROP TABLE IF EXISTS `version`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeps the opened connection in RoomDatabase's field, then prepares the
                // invalidation tracker on that same connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                Map<String, TableInfo.Column> noteColumns = new HashMap<>(10);
                // Column arguments are the name, type affinity, not-null flag, position in the
                // primary key (0 for none) and default value as SQL text; uid is note's only key
                // column.
                noteColumns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                noteColumns.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                noteColumns.put("isOnline", new TableInfo.Column("isOnline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                noteColumns.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                noteColumns.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                noteColumns.put("styledDisplayName", new TableInfo.Column("styledDisplayName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                noteColumns.put("isProtected", new TableInfo.Column("isProtected", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                noteColumns.put("simplifiedDisplayName", new TableInfo.Column("simplifiedDisplayName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                noteColumns.put("closable", new TableInfo.Column("closable", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
                // The only nullable note column; its default is the text NULL, as written in
                // CREATE_NOTE.
                noteColumns.put("contentTextColor", new TableInfo.Column("contentTextColor", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY));
                // The two empty sets say the table is expected to have no foreign keys and no
                // indices.
                TableInfo note = new TableInfo("note", noteColumns, new HashSet<>(0), new HashSet<>(0));
                TableInfo existingNote = TableInfo.read(db, "note");
                // TableInfo.read reads the file's actual table. A false result fails the open,
                // with this message showing the expected and found forms.
                if (!note.equals(existingNote)) {
                    return new RoomOpenHelper.ValidationResult(false, "note(com.valnetra.dontpad.data.EditPage).\n Expected:\n" + note + "\n Found:\n" + existingNote);
                }
                Map<String, TableInfo.Column> versionColumns = new HashMap<>(4);
                versionColumns.put("absolutePath", new TableInfo.Column("absolutePath", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                versionColumns.put("relativePath", new TableInfo.Column("relativePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                versionColumns.put("isOnline", new TableInfo.Column("isOnline", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                // timestamp holds key position 2, after absolutePath's 1, matching PRIMARY
                // KEY(absolutePath, timestamp): one row per path per timestamp.
                versionColumns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo version = new TableInfo("version", versionColumns, new HashSet<>(0), new HashSet<>(0));
                TableInfo existingVersion = TableInfo.read(db, "version");
                if (!version.equals(existingVersion)) {
                    return new RoomOpenHelper.ValidationResult(false, "version(com.valnetra.dontpad.data.Version).\n Expected:\n" + version + "\n Found:\n" + existingVersion);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The configured helper factory receives the file name and the RoomOpenHelper callback,
        // which does the create, upgrade and open work above.
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "note", "version");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the configuration allows main-thread queries; the
        // deletes and VACUUM below can be slow.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // Both deletes commit or roll back together; no foreign keys tie the tables, so their
            // order does not matter.
            db.execSQL("DELETE FROM `note`");
            db.execSQL("DELETE FROM `version`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs in finally, so it happens even if a delete threw. The full checkpoint writes
            // the write-ahead log back into the main file. VACUUM is skipped while an outer
            // transaction is still open, since SQLite refuses VACUUM inside a transaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Neither DAO needs type converters, so each maps to an empty list.
        Map<Class<?>, List<Class<?>>> converters = new HashMap<>();
        converters.put(NoteDao.class, Collections.emptyList());
        converters.put(VersionDao.class, Collections.emptyList());
        return converters;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public NoteDao noteDao() {
        // Returns without locking once the DAO exists. The check is repeated inside the lock so
        // that two first callers still build only one NoteDaoImpl.
        if (noteDao != null) {
            return noteDao;
        }
        synchronized (this) {
            if (noteDao == null) {
                noteDao = new NoteDaoImpl(this);
            }
            return noteDao;
        }
    }

    @Override
    public VersionDao versionDao() {
        if (versionDao != null) {
            return versionDao;
        }
        synchronized (this) {
            if (versionDao == null) {
                versionDao = new VersionDaoImpl(this);
            }
            return versionDao;
        }
    }
}
