/*
 * Builds, with plain SQLite, the database file that version 1 of the app left, holding only the
 * note table and Room's master table. It then queries the file through the app's database so the
 * upgrade runs. The stored note keeps its path and lastUpdate, the fields missing from version 1
 * read as an empty styled name and not protected, and no versions exist for its path.
 */
package database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.sqlite.SQLiteDatabase;

import app.di.AppModule;

import com.valnetra.dontpad.data.EditPage;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppDBTest {

    @Test
    public void versionOneDatabaseKeepsItsNotesAfterTheUpgrade() throws Exception {
        // The app's database file as version 1 of the app left it: the note table only.
        File file = AppModule.INSTANCE.getApp().getDatabasePath("APP_DB_TEST");
        // The databases directory may not exist yet in a fresh test run, and openOrCreateDatabase
        // needs it.
        file.getParentFile().mkdirs();
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
        v1.execSQL("CREATE TABLE IF NOT EXISTS `note` (`uid` INTEGER NOT NULL, `path` TEXT NOT NULL, `isOnline` INTEGER NOT NULL, `lastUpdate` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        v1.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room reads its identity row from room_master_table under id 42.
        v1.execSQL("INSERT INTO room_master_table (id, identity_hash) VALUES (42, 'version 1')");
        v1.execSQL("INSERT INTO note (uid, path, isOnline, lastUpdate, status) VALUES (7, 'notes/todo', 1, 1234, 0)");
        // setVersion sets SQLite's user_version, which Room compares with its current version to
        // choose migrations.
        v1.setVersion(1);
        // Closed before the app opens the file, so the app sees the finished version 1 file.
        v1.close();

        List<EditPage> notes = offMainThread(() -> AppModule.INSTANCE.getDatabase().noteDao().findByIds(new Long[]{7L}));

        assertEquals(1, notes.size());
        EditPage note = notes.get(0);
        assertEquals("notes/todo", note.getPath());
        assertEquals(1234L, note.getLastUpdate());
        assertEquals("", note.getStyledDisplayName());
        assertFalse(note.isProtected());
        assertEquals(0, (int) offMainThread(() -> AppModule.INSTANCE.getDatabase().versionDao().findAllByPath("notes/todo").size()));
    }

    // Room refuses queries on the main thread, which is the test's thread.
    static <T> T offMainThread(Callable<T> query) throws Exception {
        // A fresh single-thread executor runs the query, and get blocks until it returns; a
        // failure comes back wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(query).get();
    }
}
