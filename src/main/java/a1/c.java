package a1;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

/**
 * Room's DBUtil.query under the name the DAOs call.
 */
public final class c {

    /**
     * Only the wrapped RoomSQLiteQuery reaches Room; releasing it through s stays with the caller.
     */
    public static Cursor a(RoomDatabase database, app.dispatch.x query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(database, query.query, maybeCopy, signal);
    }
}
