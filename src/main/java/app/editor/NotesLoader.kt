package app.editor

import app.di.AppModule.INSTANCE as AppModule
import type.token.TypeToken
import com.valnetra.dontpad.data.EditPage

/**
 * Loads the saved editor notes in their stored order.
 *
 */
object NotesLoader {

    /**
     * Load all saved notes
     * @return the stored [EditPage]s in the order of their saved ids; ids without a page are skipped
     */
    fun loadNotes(): List<EditPage> {
        // A missing key reads as "[]", giving an empty id list.
        val uids: List<Long> = AppModule.cacheService.sharedPreferences().getString("KEY_EDITOR_NOTES", "[]")
            .let { AppModule.gson.fromJson<List<Long>>(it, object : TypeToken<List<Long>>() {}.type) }
        val pagesByUid = LinkedHashMap<Long, EditPage>()
        // Rows may come back in any order; keying them by uid lets the saved order be restored.
        for (page in AppModule.database.noteDao().findByIds(uids.toTypedArray())) {
            pagesByUid[page.uid] = page
        }
        // Ids with no stored page are dropped.
        return uids.mapNotNull { pagesByUid[it] }
    }
}
