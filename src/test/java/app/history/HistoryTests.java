package app.history;

import app.pageedit.EditPageFragment;
import app.pageedit.EditorTests;

import com.valnetra.dontpad.R;
import com.valnetra.dontpad.home.HomeActivity;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * What the history's tests share: a page saved twice from the editor, and its history dialog
 * opened from the editor's history button.
 */
final class HistoryTests {

    /** The text of the first save: three lines. */
    static final String FIRST_SAVE = "apples\npears\nplums";

    /** Types two texts into the page, each saved to the server after the delay. */
    static void saveTwice(EditPageFragment page) {
        EditorTests.waitFor(() -> page.getViewModel().online);
        type(page, FIRST_SAVE);
        type(page, "buy milk and eggs");
    }

    private static void type(EditPageFragment page, String text) {
        page.binding.pageEditText.setText(text);
        // Waits until the view model holds this text, so the next text is typed only after this
        // one arrived.
        EditorTests.waitFor(() -> page.getViewModel().pageLiveData.getValue().getContent().toString().equals(text));
    }

    static HistoryDialog openHistory(HomeActivity activity, EditPageFragment page) {
        page.binding.actionGroup.findViewById(R.id.historyButton).performClick();
        HistoryDialog dialog = activity.getHistoryDialog().getValue();
        // The dialog is read from the activity's live data right after the click. Wait for its
        // binding and at least one version row.
        EditorTests.waitFor(() -> dialog.binding != null && dialog.versionAdapter.getItemCount() > 0);
        return dialog;
    }

    /** Chooses the version of the first of the two saves (row 2) and waits for its text. */
    static void chooseFirstSave(HistoryDialog dialog) {
        // RecyclerView binds row 2 only after layout, so wait for its view holder before clicking.
        EditorTests.waitFor(() -> dialog.binding.versionsRecyclerView.findViewHolderForAdapterPosition(2) != null);
        dialog.binding.versionsRecyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        EditorTests.waitFor(() -> FIRST_SAVE.contentEquals(dialog.binding.contentTextView.getText()));
    }

    /** Room answers off the main thread only. */
    static <T> T inBackground(Callable<T> query) throws Exception {
        // Uses a fresh single thread per call. get() rethrows a query failure wrapped in
        // ExecutionException, and finally shuts the thread down in every case.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(query).get();
        } finally {
            executor.shutdown();
        }
    }
}
