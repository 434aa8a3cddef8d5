package unnamed;

import java.io.File;

import kotlin.io.FilesKt;

/** Kotlin's File.readBytes under the name the Java code calls. */
public final class FileUtils {
    private FileUtils() {
    }

    public static byte[] readBytes(File file) {
        return FilesKt.readBytes(file);
    }
}
