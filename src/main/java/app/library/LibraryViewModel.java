/*
 * Holds the library screen's state as live values and keeps the library tree, a sorted nested list
 * of LibraryNode entries built from slash-separated paths. Construction starts two background
 * tasks. One feeds the app config to AppConfigHandler, which may post an alert event and fill
 * defaultPages. The other loads the stored tree into tree through NotesUpdater. insertPath and
 * removePath are recursive helpers that return the same list instance when nothing changes and a
 * modified copy otherwise; loadPath publishes the inserted result and saves it through the cache
 * service.
 */
package app.library;

import async.Tasks;
import com.valnetra.dontpad.widget.BottomNavigationBar.TabType;
import com.valnetra.livedata.NonNullLiveData;
import kotlin.jvm.internal.Intrinsics;
import app.base.BaseViewModel;
import notes.library.LibraryNode;
import app.di.AppModule;
import app.device.ActionEvent;
import com.valnetra.livedata.OnceMutableLiveData;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.json.JSONObject;

public final class LibraryViewModel extends BaseViewModel {
    public final NonNullLiveData<Boolean> busy = new NonNullLiveData<>(Boolean.FALSE);
    public final NonNullLiveData<TabType> navigationTab = new NonNullLiveData<>(TabType.EDITOR);
    public final NonNullLiveData<List<LibraryNode>> tree;
    public final NonNullLiveData<List<JSONObject>> defaultPages;
    /**
     * The names its callers use for the values above.
     */
    public final OnceMutableLiveData<ActionEvent> actions = events;
    public final OnceMutableLiveData<ActionEvent> actionEvents = events;
    public final NonNullLiveData<Boolean> menuOpen = busy;
    public final NonNullLiveData<TabType> selectedTab = navigationTab;
    public final NonNullLiveData<List<LibraryNode>> libraryNodes;

    public LibraryViewModel() {
        EmptyList emptyList;
        // tree and defaultPages share the empty list as their start value; libraryNodes must be
        // assigned after tree, since it aliases the same LiveData.
        tree = new NonNullLiveData<>(emptyList = EmptyList.INSTANCE);
        defaultPages = new NonNullLiveData<>(emptyList);
        libraryNodes = tree;
        AppModule appModule = AppModule.INSTANCE;
        // Loads the app config and the stored library tree in the background
        Tasks.execute(appModule.getMediaRepository(), 0, 0, disposables.getValue(), AppConfigSupplier.INSTANCE, new AppConfigHandler(this), null, 35);
        // Unlike the config task, this one gets null instead of the disposables value.
        Tasks.execute(appModule.getMediaRepository(), 0, 0, null, NotesSupplier.INSTANCE, new NotesUpdater(this), null, 39);
    }

    public final void loadPath(String path) {
        AppModule appModule = AppModule.INSTANCE;
        // Excluded paths are neither added to the tree nor saved.
        if (appModule.getSettings().excludedPaths.contains(path)) {
            return;
        }
        List<LibraryNode> nodes = insertPath("", path, this.tree.getValue());
        this.tree.setValue(nodes);
        appModule.getCacheService().saveLibraryNotes(nodes);
    }

    /**
     * Inserts path below parentPath and returns nodes itself when the path is already present.
     * Example: insertPath("", "a/b", []) takes segment "a" and rest "b", then creates node "a"
     * whose children come from insertPath("a", "b", []). That call creates node "a/b", which holds
     * only the leaf "a/b/" from the empty-path case.
     */
    public final List<LibraryNode> insertPath(String parentPath, String path, List<LibraryNode> nodes) {
        if (path.length() == 0) {
            // The path itself ends here: mark it with a leaf entry at the front
            if (nodes.isEmpty() || !nodes.get(0).isLeaf()) {
                ArrayList result = CollectionsKt.arrayListOf(new LibraryNode[]{new LibraryNode(Intrinsics.stringPlus(parentPath, "/"), EmptyList.INSTANCE)});
                result.addAll(nodes);
                return result;
            }
            return nodes;
        }
        // First segment of the path, up to the next '/'
        int pathLength = path.length();
        int end = 0;
        String segment;
        while (true) {
            if (end >= pathLength) {
                segment = path;
                break;
            }
            if (path.charAt(end) == '/') {
                segment = path.substring(0, end);
                break;
            }
            end++;
        }
        // Skips the segment and its slash. When there is no slash, segment.length()+1 exceeds the
        // path length, so it is clamped and rest becomes empty.
        int length = segment.length() + 1;
        int length2 = path.length();
        if (length > length2) {
            length = length2;
        }
        String rest = path.substring(length);
        String childPath = parentPath.length() > 0 ? segment.length() > 0 ? parentPath + "/" + segment : parentPath : segment.length() > 0 ? segment : "";
        // Empty segments from a leading or doubled slash add no level: "/a" recurses as "a" under
        // the same parent.
        if (segment.length() == 0) {
            return insertPath(childPath, rest, nodes);
        }
        int index = 0;
        for (LibraryNode node : nodes) {
            int next = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (Intrinsics.areEqual(segment, node.getName())) {
                List<LibraryNode> children = insertPath(childPath, rest, node.children);
                // Callers compare lists by reference, so the node and the list are copied only
                // when the child list actually changed; lists already published are never modified
                // in place.
                if (children != node.children) {
                    LibraryNode updated = LibraryNode.copy(node, null, children, 1);
                    nodes = CollectionsKt.toMutableList(nodes);
                    ((ArrayList) nodes).set(index, updated);
                }
                return nodes;
            }
            // Nodes are kept sorted by name
            if (segment.compareTo(node.getName()) < 0) {
                // The new node goes before the first node whose name sorts after the segment, and
                // its children are built recursively from the rest.
                LibraryNode created = new LibraryNode(childPath, insertPath(childPath, rest, EmptyList.INSTANCE));
                List result = CollectionsKt.toMutableList(nodes);
                ((ArrayList) result).add(index, created);
                return result;
            }
            index = next;
        }
        LibraryNode created = new LibraryNode(childPath, insertPath(childPath, rest, EmptyList.INSTANCE));
        List result = CollectionsKt.toMutableList(nodes);
        ((ArrayList) result).add(created);
        return result;
    }

    /**
     * Removes path below parentPath and returns nodes itself when nothing matches. A path without
     * a slash removes the matching node with its whole subtree, while a trailing slash, as in
     * "a/", removes only the leaf entry inside "a". Example: with "a" holding [leaf "a/", "b"],
     * removing "a/" leaves "a" holding ["b"]; with "a" holding only its leaf, "a" is dropped too.
     */
    public final List<LibraryNode> removePath(String parentPath, String path, List<LibraryNode> nodes) {
        if (path.length() == 0) {
            if (!nodes.isEmpty() && nodes.get(0).isLeaf()) {
                List result = CollectionsKt.toMutableList(nodes);
                ArrayList arrayList = (ArrayList) result;
                if (arrayList.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                arrayList.remove(0);
                return result;
            }
            return nodes;
        }
        // First segment of the path, up to the next '/'
        int pathLength = path.length();
        int end = 0;
        String segment;
        while (true) {
            if (end >= pathLength) {
                segment = path;
                break;
            }
            if (path.charAt(end) == '/') {
                segment = path.substring(0, end);
                break;
            }
            end++;
        }
        int length = segment.length() + 1;
        int length2 = path.length();
        if (length <= length2) {
            length2 = length;
        }
        String rest = path.substring(length2);
        // True only when path has no slash at all, which tells "a" (remove the node) apart from
        // "a/" (remove its leaf).
        boolean isLastSegment = segment.length() == path.length();
        String childPath = parentPath.length() > 0 ? segment.length() > 0 ? parentPath + "/" + segment : parentPath : segment.length() > 0 ? segment : "";
        if (segment.length() == 0) {
            return removePath(childPath, rest, nodes);
        }
        Iterator<LibraryNode> iterator = nodes.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            LibraryNode node = iterator.next();
            int next = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (Intrinsics.areEqual(segment, node.getName())) {
                if (rest.length() == 0 && isLastSegment) {
                    List result = CollectionsKt.toMutableList(nodes);
                    ((ArrayList) result).remove(index);
                    return result;
                }
                List<LibraryNode> children = removePath(childPath, rest, node.children);
                if (children != node.children) {
                    // A folder left without entries is dropped as well
                    if (children.isEmpty()) {
                        List result = CollectionsKt.toMutableList(nodes);
                        ((ArrayList) result).remove(index);
                        return result;
                    }
                    LibraryNode updated = LibraryNode.copy(node, null, children, 1);
                    nodes = CollectionsKt.toMutableList(nodes);
                    ((ArrayList) nodes).set(index, updated);
                }
                return nodes;
            }
            index = next;
        }
        // When the segment is not found, the list is returned unchanged, so the caller keeps its
        // node as is.
        return nodes;
    }
}
