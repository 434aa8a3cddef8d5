/*
 * Shared LruCache with a maximum size of 16 entries.
 */
package unnamed;

import android.util.LruCache;

public abstract class LruCaches {

    public static final LruCache cache = new LruCache<>(16);

}
