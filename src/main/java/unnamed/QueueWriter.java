package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/** Keeps a reading list line in the queue file: a new list (reset) replaces the file, more pages append. */
public final class QueueWriter implements Runnable {
    public final boolean reset;
    public final File file;
    public final String line;

    public QueueWriter(boolean reset, File file, String line) {
        this.reset = reset;
        this.file = file;
        this.line = line;
    }

    @Override
    public void run() {
        try (FileOutputStream out = new FileOutputStream(file, !reset)) {
            out.write(line.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.w("JarvisReader", "keeping the reading list failed: " + e.getMessage());
        }
    }
}
