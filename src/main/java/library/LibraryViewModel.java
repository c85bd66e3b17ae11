package library;

import app.base.BaseViewModel;

import com.valnetra.livedata.NonNullLiveData;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import notes.library.LibraryItem;
import notes.library.LibraryNode;

// This class serves as the ViewModel for managing library data, providing live data updates and
// utilities for manipulating hierarchical library structures (flattening nodes into items/pages)
public final class LibraryViewModel extends BaseViewModel {
    public ArrayList<LibraryItem> items;
    public final NonNullLiveData<List<LibraryItem>> itemsData;
    public LibraryViewModel() {
        this.items = new ArrayList<>();
        this.itemsData = new NonNullLiveData<>(EmptyList.INSTANCE);
    }

    // Flattens the node tree into list items, each tagged with its depth
    public final void flattenTree(List<LibraryNode> list, ArrayList<LibraryItem> arrayList, int i) {
        // Returns with nothing added for an empty list, and for a single placeholder node below
        // the top level. A lone placeholder at depth 0 is still listed.
        if (!list.isEmpty() && (!(list.size() == 1 && list.get(0).isPlaceholder()) || i <= 0)) {
            for (LibraryNode libraryNode : list) {
                String str = libraryNode.path;
                // Name is the part of the path after the last '/'
                int index = StringsKt.getLastIndex(str);
                String substringAfterLast;
                while (true) {
                    if (-1 >= index) {
                        substringAfterLast = str;
                        break;
                    }
                    if (str.charAt(index) == '/') {
                        substringAfterLast = str.substring(index + 1);
                        Intrinsics.checkNotNullExpressionValue(substringAfterLast, "this as java.lang.String).substring(startIndex)");
                        break;
                    }
                    index--;
                }
                // A node counts as a folder only when it has at least one real child; a lone
                // placeholder child makes it a page.
                boolean z = !libraryNode.children.isEmpty() && (libraryNode.children.size() != 1 || !libraryNode.children.get(0).isPlaceholder());
                // 1 marks a folder, 2 a page
                arrayList.add(new LibraryItem(substringAfterLast, str, i, z ? 1 : 2));
                // Children are added straight after their parent at one level deeper, which keeps
                // the list in tree order.
                flattenTree(libraryNode.children, arrayList, i + 1);
            }
        }
    }
}
