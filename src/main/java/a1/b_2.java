package a1;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Room's CursorUtil.getColumnIndexOrThrow under the name the DAOs call.
 */
public final class b_2 {

    /**
     * Throws instead of returning -1 when the cursor has no column of that name.
     */
    public static int a(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
