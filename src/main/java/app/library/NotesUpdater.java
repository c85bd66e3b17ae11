/*
 * Receives the list produced by NotesSupplier and sets it as the view model's whole tree,
 * replacing any nodes already there.
 */
package app.library;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.List;

public final class NotesUpdater extends Lambda implements Function1 {
    public final LibraryViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        List list = (List) obj;
        this.viewModel.tree.setValue(list);
        return Unit.INSTANCE;
    }

    public NotesUpdater(LibraryViewModel libraryViewModel) {
        super(1);
        this.viewModel = libraryViewModel;
    }
}
