package unnamed;

import java.io.File;
import java.util.Comparator;

/** Kind 14: files in the order of their names. */
public final class FileNameOrder implements Comparator<File> {
    public final int kind;

    public FileNameOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(File first, File second) {
        return first.getName().compareTo(second.getName());
    }
}
