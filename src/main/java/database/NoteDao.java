/*
 * Declares data access for notes: lookup by a list of uids and a bulk save whose logic lives in
 * NoteDaoDefaults.saveNotes. The save first inserts with ignore, then rewrites each note whose
 * insert was skipped, so saving acts as insert-or-update.
 */
package database;

import com.valnetra.dontpad.data.EditPage;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public interface NoteDao {

    List<EditPage> findByIds(Long[] ids);
    void saveAll(List<EditPage> notes);

    /**
     * saveAll, under the name the history dialog calls.
     */
    default void insert(List<EditPage> notes) {
        saveAll(notes);
    }

    final class NoteDaoDefaults {
        public static void saveNotes(NoteDao noteDao, List<EditPage> notes) {
            Intrinsics.checkNotNullParameter(notes, "notes");

            // Only NoteDaoImpl is supported; any other implementation makes this cast throw
            // ClassCastException.
            NoteDaoImpl noteDaoImpl = (NoteDaoImpl) noteDao;

            List<Long> ids = noteDaoImpl.insertAndGetIds(notes);
            List<EditPage> notesToReplace = new ArrayList<>();
            // ids line up with notes by index because insertAndGetIds adds one id per note in
            // order; with notes [A, B] and ids [5, -1], only B is passed on to be rewritten.
            for (int i = 0; i < ids.size(); i++) {
                if (ids.get(i) == -1) { // Insert was ignored because a note with the same uid already exists
                    notesToReplace.add(notes.get(i));
                }
            }
            if (!notesToReplace.isEmpty()) {
                ((NoteDaoImpl) noteDao).deleteNotes(notesToReplace);
            }
        }
    }
}
