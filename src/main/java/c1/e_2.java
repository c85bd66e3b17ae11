package c1;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * androidx.sqlite's SupportSQLiteStatement under the name and member names the DAOs call: D, T
 * and A bind a long, null and a string, g0 runs an insert, I an update or delete.
 */
public final class e_2 {

    public final SupportSQLiteStatement statement;

    public e_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    /**
     * Bind indexes start at 1, as in SQLite; T and A use the same numbering.
     */
    public void D(int index, long value) {
        statement.bindLong(index, value);
    }

    public void T(int index) {
        statement.bindNull(index);
    }

    public void A(int index, String value) {
        statement.bindString(index, value);
    }

    /**
     * Returns the new row's rowid, or -1 if the insert failed.
     */
    public long g0() {
        return statement.executeInsert();
    }

    /**
     * Returns the number of rows changed.
     */
    public int I() {
        return statement.executeUpdateDelete();
    }
}
