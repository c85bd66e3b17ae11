package notes.library;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Library entry (path) with its children.
 */
public final class LibraryNode {
	public final String path;
	
	public final List<LibraryNode> children;

	public LibraryNode(String path, List<LibraryNode> children) {
		this.path = path;
		this.children = children;
	}

	/**
	 * Copies the node: mask bit 1 takes the node's path instead of the given one,
	 * mask bit 2 takes the node's children instead of the given ones.
	 */
	public static LibraryNode copy(LibraryNode node, String path, List children, int mask) {
		// Example: mask 3 copies both path and children, mask 1 keeps the path with the given
		// children, and mask 0 takes the given path and children.
		return new LibraryNode((mask & 1) != 0? node.path : path, (mask & 2) != 0 ? node.children : children);
	}
	
	/**
	 * Paths are escaped with JSONObject.quote, and a null path is written as the text "null". An
	 * empty children list leaves the key out, and fromJson reads that back as an empty list.
	 */
	final static public String toJson(final List list) {
		StringBuilder string = new StringBuilder("[");
		int index = 0;
		for(Object item : list) {
			LibraryNode node = (LibraryNode) item;
			StringBuilder nodeJson = new StringBuilder("{\"path\":" + JSONObject.quote(String.valueOf(node.path)));
			if(!node.children.isEmpty()) {
				nodeJson.append(",\"children\":" + toJson(node.children));
			}
			String nodeText = nodeJson.append('}').toString();
			string.append(nodeText);
			if(index < CollectionsKt.getLastIndex(list)) {
				string.append(',');
			}
			index++;
		}
		String result = string.append(']').toString();
		return result;
	}
	
	/**
	 * Reads the nodes written by {@link #toJson(List)}.
	 */
	final static public List fromJson(JSONArray array) {
		ArrayList out = new ArrayList();
		int len = array.length();
		for(int index = 0; index < len; index++) {
			JSONObject item = array.optJSONObject(index);
			// A missing "children" key recurses on an empty array, so every node read gets a
			// non-null children list.
			JSONArray childArray = item.optJSONArray("children");
			List children = fromJson(childArray != null? childArray: new JSONArray());
			// las notas hijas las envuelve en su padre
			String path = item.optString("path");
			out.add(new LibraryNode(path, children));
		}
		return out;
	}
	
	/**
	 * Scans backward and cuts after the first '/' it meets; with no '/', the whole path is
	 * returned. Example: "a/b/c" gives "c" and "a/" gives "".
	 */
	public final String getName() {
		String retstr = this.path;
		for(int index = StringsKt.getLastIndex(retstr); -1 < index; --index) {
			if(retstr.charAt(index) == '/') {
				// take the name after the last '/'
				retstr = retstr.substring(index + 1);
				break;
			}
		}
		return retstr;
	}
	
	
	public final boolean getIsNested() {
		String path = this.path;
		return StringsKt.endsWith(path, '/', false);
	}

	/**
	 * getIsNested, under the names the library's view models call: a path ending in '/' marks a
	 * folder that is also a page (insertPath adds it).
	 */
	public final boolean isPlaceholder() {
		return getIsNested();
	}

	public final boolean isLeaf() {
		return getIsNested();
	}
	
	
	@Override public boolean equals(Object obj) {
		if(this == obj) {
			return true;
		}
		if(!(obj instanceof LibraryNode)) {
			return false;
		}
		LibraryNode item = (LibraryNode) obj;
		if(!Intrinsics.areEqual(this.path, item.path)) {
			return false;
		}
		// Children are compared as lists of nodes, so equality covers the whole subtree.
		if(!Intrinsics.areEqual(this.children, item.children)) {
			return false;
		}
		return true;
	}
	@Override
	public int hashCode() {
		// Requires a non-null path and children list.
		int result = this.path.hashCode();
		return result * 31 + this.children.hashCode();
	}
	
	@Override public String toString() {
		return new StringBuilder("LibItem(path=").append(path).append(", children=").append(children).append(')').toString();
	} 
		
}
