/*
 * Room migration from schema version 2 to 3 that adds five columns to the note table. Each NOT
 * NULL column carries a default so rows already present stay valid: they get empty names,
 * isProtected 0 and closable 1.
 */
package database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration2To3 extends Migration {

    public Migration2To3() {
        super(2, 3);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `note` ADD COLUMN `styledDisplayName` TEXT NOT NULL DEFAULT ''");
        database.execSQL("ALTER TABLE `note` ADD COLUMN `isProtected` INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE `note` ADD COLUMN `simplifiedDisplayName` TEXT NOT NULL DEFAULT ''");
        database.execSQL("ALTER TABLE `note` ADD COLUMN `closable` INTEGER NOT NULL DEFAULT 1");
        // This is the only added column that accepts null, and existing rows receive NULL in it.
        database.execSQL("ALTER TABLE `note` ADD COLUMN `contentTextColor` TEXT DEFAULT NULL");
    }
}
