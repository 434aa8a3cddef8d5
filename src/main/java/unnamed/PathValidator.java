package unnamed;

import java.util.List;

public abstract class PathValidator {

    public static final LazyValue lazyValue = LazyFactory.create(new StateInitializerB(6));

    public static final PatternHolder packFilePattern = new PatternHolder("^pack-[0-9]{1,12}\\.zip$");

    public static final PatternHolder emptyPattern = new PatternHolder("");

    public static final PatternHolder safeNamePattern = new PatternHolder("");

    public static final boolean isSafeRelativePath(String str) {
        List list = StringUtils.split(str, new char[0]);
        int i = list.size();
        if (1 <= i && i < 5) {
            // Every segment must match the safe-name pattern and must not be "." or ".."
            for (String segment : (List<String>) list) {
                if (!safeNamePattern.matches(segment) || segment.equals("..") || segment.equals(".")) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

}
