/*
 * Checks three parts of LibraryNode: a nested tree written by toJson and parsed back by fromJson
 * must equal the tree it came from, getName must give the text after the last slash, and copy must
 * choose between its own path and the given path by the mask's lowest bit.
 */
package notes.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryNodeTest {

    @Test
    public void treeSurvivesJsonRoundTrip() throws Exception {
        // The tree holds a trailing-slash path, whose name is empty, and a path containing double
        // quotes, so the round trip must escape the quotes and keep the empty last segment.
        List<LibraryNode> tree = Arrays.asList(
                new LibraryNode("notes", Arrays.asList(
                        new LibraryNode("notes/", Collections.emptyList()),
                        new LibraryNode("notes/a \"quoted\" page", Collections.emptyList()))),
                new LibraryNode("todo", Collections.emptyList()));

        String json = LibraryNode.toJson(tree);

        // The search only matches a children key written straight after the leaf's path, as
        // compact JSON would place it; a leaf with an empty list must leave the key out.
        assertFalse("a leaf writes no children key", json.contains("\"todo\",\"children\""));
        // fromJson takes a JSONArray, so the written string is parsed before the trees are
        // compared.
        assertEquals(tree, LibraryNode.fromJson(new JSONArray(json)));
    }

    @Test
    public void nameIsTheTextAfterTheLastSlash() {
        assertEquals("c", new LibraryNode("a/b/c", Collections.emptyList()).getName());
        // The path ends in a slash, so the name is the empty text after it.
        assertEquals("", new LibraryNode("a/", Collections.emptyList()).getName());
        // With no slash, the whole path is the name.
        assertEquals("top", new LibraryNode("top", Collections.emptyList()).getName());
    }

    @Test
    public void copyTakesTheGivenPathUnlessMaskBitOneIsSet() {
        LibraryNode node = new LibraryNode("a", Collections.emptyList());
        List<LibraryNode> children = Collections.singletonList(new LibraryNode("a/", Collections.emptyList()));
        // Mask 0 has bit one clear, so the copy takes the path "b" along with the given children.
        assertEquals(new LibraryNode("b", children), LibraryNode.copy(node, "b", children, 0));
        // Mask 1 keeps the node's own path "a" but still takes the given children.
        assertEquals(new LibraryNode("a", children), LibraryNode.copy(node, "b", children, 1));
    }
}
