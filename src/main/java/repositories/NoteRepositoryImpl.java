package repositories;

/**
 * Read by the history dialog's error handlers (LoadErrorHandler, ErrorLogHandler,
 * SaveErrorHandler), which do nothing more with it: the error is dropped.
 */
public final class NoteRepositoryImpl {
}
