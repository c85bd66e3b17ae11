/*
 * Room migration from schema version 1 to 2 that creates the version table, keyed on absolutePath
 * plus timestamp so one path can hold many rows; IF NOT EXISTS leaves a table that already exists
 * untouched.
 */
package database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration1To2 extends Migration {

    public Migration1To2() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `version` (`absolutePath` TEXT NOT NULL, `relativePath` TEXT NOT NULL, `isOnline` INTEGER NOT NULL DEFAULT 0, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`absolutePath`, `timestamp`))");
    }
}
