package unnamed;

import kotlin.text.Regex;
import kotlinx.serialization.json.Json;

/**
 * PathValidator under the name the pack code reads it by: the Json packs are read with, the
 * pack.json file-name pattern and the blank digest pattern.
 */
public final class PackJson extends PathValidator {
    public static final Json json = (Json) lazyJson.getValue();
    public static final Regex fileNamePattern = packFilePattern.value;
    public static final Regex sha256Pattern = digestPattern.value;

    private PackJson() {
    }
}
