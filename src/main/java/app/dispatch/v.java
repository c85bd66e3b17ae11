package app.dispatch;

import androidx.room.RoomDatabase;

/**
 * Room's RoomDatabase under the name and member names that the DAOs
 * (database/NoteDaoImpl, VersionDaoImpl) call it by. AppDB extends it.
 */
public abstract class v extends RoomDatabase {

    public final void a() {
        // Throws on the main thread unless main-thread queries are allowed.
        assertNotMainThread();
    }

    public final void b() {
        assertNotSuspendingTransaction();
    }

    public final void i() {
        // Each i needs a matching j; calling m before j commits, and without it j rolls back.
        beginTransaction();
    }

    public final void m() {
        setTransactionSuccessful();
    }

    public final void j() {
        endTransaction();
    }
}
