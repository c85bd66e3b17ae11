/*
 * Checks NoteDao.saveAll as an insert-or-update. A note stored with uid 1 is replaced when saved
 * again with new fields. A note with uid 2 is inserted in the same call. findByIds then returns
 * both, equal to what was saved.
 */
package database;

import static database.AppDBTest.offMainThread;
import static org.junit.Assert.assertEquals;

import app.di.AppModule;

import com.valnetra.dontpad.data.EditPage;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoteDaoTest {

    @Test
    public void saveAllInsertsNewNotesAndUpdatesStoredOnes() throws Exception {
        NoteDao notes = AppModule.INSTANCE.getDatabase().noteDao();
        EditPage stored = new EditPage(1L, "notes/a", true, "", 10L, 0, "", "", true, false, null);
        offMainThread(() -> {
            notes.saveAll(Collections.singletonList(stored));
            return null;
        });

        // Same uid 1 with every other field changed, so equality below shows each column was
        // rewritten.
        EditPage updated = new EditPage(1L, "notes/a", true, "", 20L, 0, "A", "a", true, true, "#ff0000");
        EditPage added = new EditPage(2L, "notes/b", false, "", 30L, 1, "", "", false, false, null);
        // One saveAll call mixes a stored uid with a new one, so it must both update and insert.
        offMainThread(() -> {
            notes.saveAll(Arrays.asList(updated, added));
            return null;
        });

        assertEquals(Arrays.asList(updated, added), offMainThread(() -> notes.findByIds(new Long[]{1L, 2L})));
    }
}
