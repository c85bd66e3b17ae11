package com.valnetra.dontpad.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EditPageTest {

    @Test
    public void maskHelpersKeepThePassedValuesWhereTheirBitIsClear() {
        EditPage page = new EditPage(1L, "notes/a", true, "text", 10L, 0, "A", "a", true, false, "#ff0000");
        // Bits 2, 64, 128 and 1024 clear: the path, the names and the colour are the given ones.
        EditPage moved = EditPage.copy$default(page, 0L, "notes/b", false, null, 0L, 0, "B", "b", false, false, "#00ff00", 1 | 4 | 8 | 16 | 32 | 256 | 512);
        assertEquals(new EditPage(1L, "notes/b", true, "text", 10L, 0, "B", "b", true, false, "#00ff00"), moved);

        // The mask constructor keeps the given content unless bit 8 asks for empty content.
        assertEquals("text", new EditPage(1L, "notes/a", true, "text", 10L, 0, "", "", true, false, null, 0).getContent());
        assertEquals("", new EditPage(1L, "notes/a", true, null, 10L, 0, "", "", true, false, null, 8).getContent());
    }

    @Test
    public void aPageWithoutDisplayNamesIsNamedByItsPath() {
        // With null display names both getDisplayName and getTitle fall back to the path.
        EditPage page = new EditPage(1L, "notes/a", true, "", 0L, 0, null, null, true, false, null);
        assertEquals("notes/a", page.getDisplayName());
        assertEquals("notes/a", page.getTitle());
    }
}
