package database;

public class Migration1To2 extends z0.b_2 {

    public Migration1To2() {
        super(1, 2);
    }

    @Override
    public void a(c1.a_2 database) {
        // The key pairs path and timestamp, so one path can hold many versions.
        database.x("CREATE TABLE IF NOT EXISTS `version` (`absolutePath` TEXT NOT NULL, `relativePath` TEXT NOT NULL, `isOnline` INTEGER NOT NULL DEFAULT 0, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`absolutePath`, `timestamp`))");
    }
}
