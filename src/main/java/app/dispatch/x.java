package app.dispatch;

import androidx.room.RoomSQLiteQuery;

/**
 * Room's RoomSQLiteQuery under the name and member names the DAOs call: k acquires a query, T, D
 * and A bind null, a long and a string, s releases it.
 */
public final class x {

    public final RoomSQLiteQuery query;

    private x(RoomSQLiteQuery query) {
        this.query = query;
    }

    /**
     * argCount is the number of bind slots; Room pools these queries, so each k needs a matching
     * s.
     */
    public static x k(String sql, int argCount) {
        return new x(RoomSQLiteQuery.acquire(sql, argCount));
    }

    /**
     * Indexes start at 1, as in SQLite binding.
     */
    public void T(int index) {
        query.bindNull(index);
    }

    public void D(int index, long value) {
        query.bindLong(index, value);
    }

    public void A(int index, String value) {
        query.bindString(index, value);
    }

    public void s() {
        query.release();
    }
}
