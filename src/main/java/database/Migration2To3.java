package database;

public class Migration2To3 extends z0.b_2 {

    public Migration2To3() {
        super(2, 3);
    }

    @Override
    public void a(c1.a_2 database) {
        // NOT NULL columns need a default so existing rows get a value.
        database.x("ALTER TABLE `note` ADD COLUMN `styledDisplayName` TEXT NOT NULL DEFAULT ''");
        database.x("ALTER TABLE `note` ADD COLUMN `isProtected` INTEGER NOT NULL DEFAULT false");
        database.x("ALTER TABLE `note` ADD COLUMN `simplifiedDisplayName` TEXT NOT NULL DEFAULT ''");
        database.x("ALTER TABLE `note` ADD COLUMN `closable` INTEGER NOT NULL DEFAULT true");
        // Nullable, so existing rows stay NULL instead of taking a default.
        database.x("ALTER TABLE `note` ADD COLUMN `contentTextColor` TEXT DEFAULT NULL");
    }
}
