package app.dispatch;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Room's statement adapter (SharedSQLiteStatement with the bind step of its insertion and update
 * adapters) under the name and member names the DAOs call: c the SQL, e binds an entity, a
 * acquires the statement and d releases it.
 */
public abstract class k_2 extends SharedSQLiteStatement {

    public k_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    public abstract void e(c1.e_2 statement, Object item);

    @Override
    protected String createQuery() {
        return c();
    }

    /**
     * Each a needs a matching d on the same wrapper so the shared statement goes back to Room.
     */
    public c1.e_2 a() {
        return new c1.e_2(acquire());
    }

    public void d(c1.e_2 statement) {
        release(statement.statement);
    }
}
