package data;

import com.valnetra.dontpad.data.Version;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * Reads saved versions of a page.
 */
public final class ManagementRepository {

    /**
     * The text of a saved version, from its file in the app's storage (Version.getInternalFilePath).
     */
    public final String loadContent(Version version) {
        // Reads the whole file into memory as UTF-8; a missing file throws FileNotFoundException.
        return FilesKt.readText(new File(version.getInternalFilePath()), Charsets.UTF_8);
    }
}
