/*
 * Routes one click to one of three actions picked by kind. Kind 0 deletes the selected library
 * entries, publishes the remaining node tree and saves it. Kind 1 passes a modal window's
 * close-icon click to that window's callback. Any other kind marks a radio as selected. The target
 * must have the type its kind expects, or the cast throws ClassCastException.
 */
package library;

import android.view.View;

import app.di.AppModule;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ui.modal.ModalWindow;

import notes.library.LibraryItem;
import notes.library.LibraryNode;

import radio.RadioStatus;

import vn.lanralix.android.dls.widget.form.radio.RawRadio;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LibraryFragment libraryFragment = (LibraryFragment) this.target;
                Intrinsics.checkNotNullParameter(libraryFragment, "this$0");
                Iterable items = libraryFragment.getItems();
                app.library.LibraryViewModel libraryModel = libraryFragment.getLibraryModel();
                // Presized to the selection's size, or to 10 when the iterable is not a
                // Collection.
                ArrayList paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (LibraryItem item : (Iterable<LibraryItem>) items) {
                    paths.add(item.path);
                }
                Objects.requireNonNull(libraryModel);
                List<LibraryNode> list = libraryModel.libraryNodes.getValue();
                for (String path : (ArrayList<String>) paths) {
                    // Each removal works on the tree returned by the previous one. With selected
                    // paths a and b/c, removePath runs twice, and the second call gets a tree
                    // already missing a. Only the final tree is published to libraryNodes and
                    // passed to saveNodes.
                    list = libraryModel.removePath("", path, list);
                }
                libraryModel.libraryNodes.setValue(list);
                AppModule.INSTANCE.libraryRepository().saveNodes(list);
                libraryFragment.clearItems();
                return;
            case 1:
                ModalWindow modalWindow = (ModalWindow) this.target;
                Intrinsics.checkNotNullParameter(modalWindow, "$modal");
                modalWindow.getCallback().onCloseIconClick(modalWindow);
                return;
            default:
                RawRadio radio = (RawRadio) this.target;
                Intrinsics.checkNotNullParameter(radio, "this$0");
                radio.setStatus(RadioStatus.SELECTED);
        }
    }
}
