package app.pageedit;

import app.base.BaseViewModel;
import app.device.ActionEvent;
import app.di.AppModule;

import async.Tasks;

import com.valnetra.dontpad.data.EditPage;
import com.valnetra.dontpad.data.Version;
import com.valnetra.livedata.MutableValueLiveData;
import com.valnetra.livedata.NonNullLiveData;

import data.NoteService;

import database.NoteDao;

import java.util.Collections;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import paging.PagerRequest;

/**
 * State of one edited page: the page as last loaded or saved, the result of the latest fetch, and
 * the editor's action events. online turns true with the first fetch that reaches the server;
 * saves wait for it.
 */
public final class EditPageViewModel extends BaseViewModel {
    public final NonNullLiveData<EditPage> pageLiveData;
    public final MutableValueLiveData<ConnectionState> connectionState = new MutableValueLiveData<>();
    /**
     * The same object as BaseViewModel's events, under this name.
     */
    public final MutableValueLiveData<ActionEvent> actionEvents = events;
    public boolean online;
    /**
     * A Kotlin Lazy yields one value for all its readers; it is cast to NoteService at each use.
     */
    public final Lazy managementApiLazy = AppModule.noteService;

    public EditPageViewModel(EditPage page) {
        this.pageLiveData = new NonNullLiveData<>(page);
    }

    public PagerRequest getViewModelScope() {
        return AppModule.INSTANCE.getMediaRepository();
    }

    /**
     * Keeps the page's row, and its text as a saved version: the file that
     * Version.getInternalFilePath reads and the version's row, which the history lists.
     */
    public void saveLocal(EditPage page) {
        Tasks.execute(getViewModelScope(), 0, 0, null, new SaveLocalAction(page), null, null, 55);
    }

    /**
     * Writes the page's text to the server.
     */
    public void saveRemote(EditPage page) {
        Tasks.execute(getViewModelScope(), 0, 0, null, new SaveRemoteAction(this, page), null, null, 55);
    }

    public static final class SaveLocalAction extends Lambda implements Function0 {
        public final EditPage page;

        public SaveLocalAction(EditPage page) {
            super(0);
            this.page = page;
        }

        @Override
        public Unit invoke() {
            // The page row is written first, then the text file, then the version row that lists
            // it in the history.
            NoteDao.NoteDaoDefaults.saveNotes(AppModule.INSTANCE.getDatabase().noteDao(), Collections.singletonList(page));
            Version version = new Version(page.getFullPath(), page.getPath(), page.isOnline(), page.getLastUpdate(), false);
            AppModule.INSTANCE.getRepository().writeToAppDir(version.getVersionDir(), version.getTimestampFileName(), String.valueOf(page.getContent()));
            AppModule.INSTANCE.getDatabase().versionDao().insert(version);
            return Unit.INSTANCE;
        }
    }

    public static final class SaveRemoteAction extends Lambda implements Function0 {
        public final EditPageViewModel viewModel;
        public final EditPage page;

        public SaveRemoteAction(EditPageViewModel viewModel, EditPage page) {
            super(0);
            this.viewModel = viewModel;
            this.page = page;
        }

        @Override
        public Long invoke() {
            // The lazy service is read on the background thread, at the moment the save runs.
            return ((NoteService) viewModel.managementApiLazy.getValue()).save(page);
        }
    }
}
