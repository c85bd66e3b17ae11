package app.device;

import android.os.Environment;

import app.coroutines2.ParamChecks;
import app.di.AppModule;

import encoding.AppCharsets;
import files.FileNames;
import util.ArrayUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

/**
 * Helpers that rethrow any failure, including checked I/O exceptions, unchanged and undeclared.
 */
public final class FileStorage {
    public final File getOrCreateFile(String parentRelativePath, String fileName) {
        try {
            ParamChecks.requireParam(parentRelativePath, "parentRelativePath");
            ParamChecks.requireParam(fileName, "fileName");
            File dir = AppModule.INSTANCE.getApp().getDir("file", 0);
            File parent = new File(dir.getPath(), parentRelativePath);
            // The mkdirs result is ignored. If the directory is missing, createNewFile below
            // throws instead.
            parent.mkdirs();
            File file = new File(parent.getAbsolutePath(), fileName);
            // An existing file is returned as is and is not truncated.
            if (!file.exists()) {
                file.createNewFile();
            }
            return file;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void writeToDownloads(String parentRelativePath, String fileName, String content) {
        try {
            ParamChecks.requireParam(parentRelativePath, "parentRelativePath");
            ParamChecks.requireParam(fileName, "fileName");
            ParamChecks.requireParam(content, "content");
            String folderName = "Dontpad";
            // Any environment other than 2 writes into the Dontpad Test folder.
            if (AppModule.INSTANCE.getSettings().getEnvironment() != 2) {
                folderName = "Dontpad Test";
            }

            File dir = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), folderName), parentRelativePath);
            dir.mkdirs();
            // FileOutputStream replaces any existing contents. Unlike writeToAppDir, the name
            // passes through FileNames.normalize.
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(dir, FileNames.normalize(fileName))), AppCharsets.DEFAULT), 8192);
            try {
                bufferedWriter.write(content);
            } catch (Throwable error) {
                // Closes the writer before rethrowing, so the stream is not left open.
                ArrayUtils.closeWithCause(bufferedWriter, error);
                throw error;
            }
            // The writer must be closed for buffered content to reach the file.
            ArrayUtils.closeWithCause(bufferedWriter, null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void writeToAppDir(String parentRelativePath, String fileName, String content) {
        try {
            ParamChecks.requireParam(parentRelativePath, "parentRelativePath");
            ParamChecks.requireParam(fileName, "fileName");
            ParamChecks.requireParam(content, "content");
            // Creates the file if it is missing, then overwrites its contents.
            File file = getOrCreateFile(parentRelativePath, fileName);
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), AppCharsets.DEFAULT), 8192);
            try {
                bufferedWriter.write(content);
            } catch (Throwable error) {
                ArrayUtils.closeWithCause(bufferedWriter, error);
                throw error;
            }
            ArrayUtils.closeWithCause(bufferedWriter, null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable propagate. The RuntimeException return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
