package data;

import com.valnetra.dontpad.data.EditPage;

/**
 * The page service: reads pages through client.api (FileService.readJson, as
 * app/pageedit/FetchPageAction does) and writes them with save.
 */
public final class NoteService {

    public final ManagementService localSource;
    public final NoteApiService client;

    public NoteService(ManagementService localSource, NoteApiService client) {
        this.localSource = localSource;
        this.client = client;
    }

    /**
     * Writes the page's content to the server at its path and returns the lastModified the server
     * gives the new text, which becomes the page's lastUpdate. A failed call, including I/O
     * errors, is rethrown unchanged and undeclared.
     */
    public final long save(EditPage page) {
        try {
            // The page's current lastUpdate goes along with the new text; on a non-2xx response
            // body() is null, and parseLong then throws NumberFormatException.
            String lastModified = client.api.writeText(page.getPath(), page.getContent().toString(), page.getLastUpdate()).execute().body();
            return Long.parseLong(lastModified);
        } catch (Throwable throwable) {
            // Rethrows checked exceptions such as IOException without a throws clause, so callers
            // see them unwrapped; nothing is returned after this.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original exception object is thrown as it is.
        throw (T) thrown;
    }
}
