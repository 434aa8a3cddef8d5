package unnamed;

import android.content.Context;
import android.os.Environment;

import androidx.compose.ui.Alignment;

import java.io.File;

/**
 * The renderer's alignments (fractionStart is Start, for its stacks; top is Top, for its rows),
 * and the app's download folder.
 */
public interface StorageFiles extends Alignment.Horizontal, Alignment.Vertical {
    StorageFiles fractionStart = Wrap.of(StorageFiles.class, Alignment.Companion.getStart());
    StorageFiles top = Wrap.of(StorageFiles.class, Alignment.Companion.getTop());

    /** The app's download folder (made if missing), where door files are saved. */
    static File getDownloadFolder(Context context) {
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (folder == null) {
            folder = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        folder.mkdirs();
        return folder;
    }
}
