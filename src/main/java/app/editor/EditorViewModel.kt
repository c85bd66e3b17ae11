package app.editor

import app.base.BaseViewModel
import app.di.AppModule
import async.Tasks
import com.valnetra.dontpad.data.EditPage
import com.valnetra.livedata.MutableValueLiveData
import com.valnetra.livedata.NonNullLiveData
import database.NoteDao
import org.json.JSONObject

/**
 * The editor's open pages (its tabs) and the selected one. The open pages are kept under the prefs
 * key KEY_EDITOR_NOTES (their uids, in tab order) and as rows of the note table.
 */
class EditorViewModel : BaseViewModel() {

    val selectedPageUid = MutableValueLiveData<Long?>(null)

    val pages = NonNullLiveData<List<EditPage>>(emptyList())

    init {
        // The pages saved by the last run come back in their saved order.
        Tasks.execute(AppModule.INSTANCE.mediaRepository, 0, 0, disposables.value,
            { NotesLoader.loadNotes() }, { stored -> onLoaded(stored as List<EditPage>) }, null, 35)
    }

    /**
     * Pages opened before the saved ones arrived stay open after them.
     */
    private fun onLoaded(stored: List<EditPage>) {
        // Matched by path: a page opened early whose path was also saved keeps the saved entry and
        // its place.
        val opened = pages.value.filter { page -> stored.none { it.path == page.path } }
        pages.value = stored + opened
        // The stored part already matches what was saved, so only newly opened pages call for a
        // save.
        if (opened.isNotEmpty()) {
            save()
        }
    }

    /**
     * Selects the open page with this path, or opens a new one for it.
     */
    fun openPage(path: String) {
        val page = pages.value.firstOrNull { it.path == path }
            ?: EditPage(newUid(), path, true, "", 0L, 0, "", "", true, false, null).also { add(listOf(it)) }
        selectedPageUid.value = page.uid
    }

    /**
     * Opens the config's default pages that are not open yet.
     */
    fun addDefaultPages(configs: List<JSONObject>) {
        val added = ArrayList<EditPage>()
        for (config in configs) {
            val path = config.optString("path")
            // Checks added too, so a path listed twice in the configs opens once.
            if (pages.value.none { it.path == path } && added.none { it.path == path }) {
                // Pages in added are not in pages yet, so newUid returns the same value throughout
                // the loop; adding added.size keeps fallback uids apart, e.g. 1000, 1001, 1002.
                added += EditPage(
                    config.optLong("uid", newUid() + added.size), path, config.optBoolean("isOnline", true), "",
                    0L, config.optInt("status"), config.optString("styledDisplayName"),
                    config.optString("simplifiedDisplayName"), config.optBoolean("closable", true),
                    config.optBoolean("isProtected"), config.optString("contentTextColor").ifEmpty { null }
                )
            }
        }
        if (added.isNotEmpty()) {
            add(added)
        }
    }

    /**
     * Closes a closable page; the page before it is selected when it was the selected one.
     */
    fun closePage(page: EditPage) {
        if (!page.isClosable) {
            return
        }
        // Taken before removal: in the shortened list, index - 1 is the page just before the
        // closed one. Closing the first gives null, the Home page.
        val index = pages.value.indexOfFirst { it.uid == page.uid }
        if (index < 0) {
            return
        }
        pages.value = pages.value.filter { it.uid != page.uid }
        if (selectedPageUid.value == page.uid) {
            selectedPageUid.value = pages.value.getOrNull(index - 1)?.uid
        }
        save()
    }

    private fun add(added: List<EditPage>) {
        pages.value = pages.value + added
        save()
    }

    /**
     * Above every open uid even when the clock is behind, e.g. time 1000 with a highest uid of
     * 1500 gives 1501.
     */
    private fun newUid(): Long = maxOf(System.currentTimeMillis(), (pages.value.maxOfOrNull { it.uid } ?: 0L) + 1)

    /**
     * Saves the open pages' uids in tab order and their rows.
     */
    private fun save() {
        // Held in a local so the background write stores this list even if pages is replaced
        // before it runs.
        val saved = pages.value
        AppModule.INSTANCE.cacheService.saveEditorNotes(saved.map { it.uid })
        Tasks.execute(AppModule.INSTANCE.mediaRepository, 0, 0, null,
            { NoteDao.NoteDaoDefaults.saveNotes(AppModule.INSTANCE.database.noteDao(), saved) }, null, null, 55)
    }
}
