/*
 * Static validation helpers for relative paths and file names. A path is accepted only if it
 * splits into one to four segments, each matching safeNamePattern and none equal to "." or "..".
 */
package unnamed;

import java.util.List;

public abstract class PathValidator {

    public static final LazyValue lazyJson = LazyFactory.create(new StateInitializerB(6));

    /**
     * Accepts names such as pack-42.zip: "pack-", one to twelve digits, then ".zip".
     */
    public static final PatternHolder packFilePattern = new PatternHolder("^pack-[0-9]{1,12}\\.zip$");

    public static final PatternHolder digestPattern = new PatternHolder("");

    public static final PatternHolder safeNamePattern = new PatternHolder("");

    /**
     * Example: a path that splits into five segments returns false before any segment is checked,
     * and a split giving no segments also returns false.
     */
    public static final boolean isSafeRelativePath(String path) {
        List segments = StringUtils.split(path, new char[0]);
        int count = segments.size();
        if (1 <= count && count < 5) {
            // Every segment must match the safe-name pattern and must not be "." or ".."
            for (String segment : (List<String>) segments) {
                if (!safeNamePattern.matches(segment) || segment.equals("..") || segment.equals(".")) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

}
