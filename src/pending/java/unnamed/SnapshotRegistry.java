/*
 * A shared static LinkedHashSet, which keeps insertion order and ignores duplicate entries.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class SnapshotRegistry {

    public static final LinkedHashSet registry = new LinkedHashSet<>();

}
