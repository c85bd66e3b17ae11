/*
 * Reads and writes UTF-8 text files in two places: a subfolder of the app's private "file"
 * directory and a folder under the public Downloads directory. The folder in Downloads depends on
 * the configured environment. I/O exceptions are not declared; sneakyThrow rethrows them
 * unchecked. Each writer is closed after writing, the way a Kotlin use block closes it. The three
 * forwarding methods only rename getOrCreateFile and writeToDownloads.
 */
package app.device;

import android.os.Environment;

import kotlin.jvm.internal.Intrinsics;
import app.di.AppModule;

import enums.EnvironmentMapper;
import files.FileNames;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public final class FileStorage {
    public final File getOrCreateFile(String parentRelativePath, String fileName) {
        try {
            Intrinsics.checkNotNullParameter(parentRelativePath, "parentRelativePath");
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            File dir = AppModule.INSTANCE.getApp().getDir("file", 0);
            File parent = new File(dir.getPath(), parentRelativePath);
            // Creates any missing parent folders. A parentRelativePath with several segments, such
            // as "a/b", creates both levels.
            parent.mkdirs();
            File file = new File(parent.getAbsolutePath(), fileName);
            if (!file.exists()) {
                // An existing file is returned as it is, not truncated. Only a missing file is
                // created empty.
                file.createNewFile();
            }
            return file;
        } catch (Throwable throwable) {
            // Callers receive the original exception, such as an IOException, even though no
            // throws clause declares it.
            throw sneakyThrow(throwable);
        }
    }

    public final void writeToDownloads(String parentRelativePath, String fileName, String content) {
        try {
            Intrinsics.checkNotNullParameter(parentRelativePath, "parentRelativePath");
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            Intrinsics.checkNotNullParameter(content, "content");
            String folderName = "Dontpad";
            // Any environment other than live (1) writes into the Dontpad Test folder.
            if (EnvironmentMapper.ordinalOf(AppModule.INSTANCE.getSettings().getEnvironment()) != 1) {
                folderName = "Dontpad Test";
            }

            // The target is Downloads/<folderName>/<parentRelativePath>. Only fileName is passed
            // through FileNames.normalize; the relative path is used unchanged.
            File dir = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), folderName), parentRelativePath);
            dir.mkdirs();
            // A FileOutputStream opened without append mode replaces any earlier content of the
            // file.
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(dir, FileNames.normalize(fileName))), Charsets.UTF_8), 8192);
            try {
                bufferedWriter.write(content);
            } catch (Throwable error) {
                // closeFinally closes the writer and attaches any close failure as a suppressed
                // exception to the write error, which is then rethrown.
                CloseableKt.closeFinally(bufferedWriter, error);
                throw error;
            }
            // On the success path, a failure while closing (which flushes the buffer) propagates
            // as the thrown exception.
            CloseableKt.closeFinally(bufferedWriter, null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void writeToAppDir(String parentRelativePath, String fileName, String content) {
        try {
            Intrinsics.checkNotNullParameter(parentRelativePath, "parentRelativePath");
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            Intrinsics.checkNotNullParameter(content, "content");
            // The file is created first if missing. Opening the stream below then truncates it, so
            // content replaces the old text rather than being appended.
            File file = getOrCreateFile(parentRelativePath, fileName);
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), Charsets.UTF_8), 8192);
            try {
                bufferedWriter.write(content);
            } catch (Throwable error) {
                CloseableKt.closeFinally(bufferedWriter, error);
                throw error;
            }
            CloseableKt.closeFinally(bufferedWriter, null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The file a version's text is kept in: getOrCreateFile, under the name Version calls.
     */
    public final File getInternalFile(String parentRelativePath, String fileName) {
        return getOrCreateFile(parentRelativePath, fileName);
    }

    /**
     * Writes a text to the Downloads folder: writeToDownloads, under the name the editor's publish
     * action calls.
     */
    public final void saveVersion(String parentRelativePath, String fileName, String content) {
        writeToDownloads(parentRelativePath, fileName, content);
    }

    /**
     * Writes a text to the Downloads folder: writeToDownloads, under the name the history dialog
     * calls.
     */
    public final void archive(String parentRelativePath, String fileName, String content) {
        writeToDownloads(parentRelativePath, fileName, content);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so the unchecked cast lets a
        // checked exception escape without a throws clause. The method never returns; the throw at
        // the call site only satisfies the compiler.
        throw (T) thrown;
    }
}
