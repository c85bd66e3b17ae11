package observers;

import app.di.AppModule;
import app.history.ContentChangeHandler;
import app.history.ErrorLogHandler;
import app.history.HistoryDialog;
import app.history.HistoryViewModel;
import app.history.VersionContentProvider;

import async.Tasks;

import com.valnetra.dontpad.data.Version;
import com.valnetra.livedata.ValueObserver;

import java.util.List;

/**
 * Observer of the history's data; kind selects the handler and the type of target.
 */
public final class DataObserver implements ValueObserver {
    public final Object target;
    public final int kind;

    public DataObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Kinds other than 6 and 7 do nothing; a target of another type throws ClassCastException.
        switch (kind) {
            // Kind 6: the dialog's list shows the versions.
            case 6: {
                HistoryDialog dialog = (HistoryDialog) target;
                // Unchecked cast: value has to be a List of Version, and the adapter keeps that
                // list itself.
                dialog.versionAdapter.versions = (List<Version>) value;
                // Redraws every row, as no single changed row is known.
                dialog.versionAdapter.notifyDataSetChanged();
                break;
            }
            // Kind 7: the chosen version's text is loaded off the main thread into contentText.
            case 7: {
                HistoryViewModel viewModel = (HistoryViewModel) target;
                // A null version loads nothing and leaves contentText as it was.
                if (value != null) {
                    Tasks.execute(AppModule.INSTANCE.getMediaRepository(), 0, 0, null, new VersionContentProvider((Version) value, viewModel), new ContentChangeHandler(viewModel), ErrorLogHandler.INSTANCE, 7);
                }
                break;
            }
            default:
                break;
        }
    }
}
