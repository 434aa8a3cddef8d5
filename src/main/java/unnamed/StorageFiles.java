package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** The app's own storage folders. */
public final class StorageFiles {
    private StorageFiles() {
    }

    /** The app's download folder (made if missing), where door files are saved. */
    public static File getDownloadFolder(Context context) {
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (folder == null) {
            folder = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        folder.mkdirs();
        return folder;
    }
}
