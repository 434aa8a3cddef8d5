package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Decoded images by key, kept up to maxSize bytes of pixels; the least used go first. */
public final class BitmapCache extends LruCache<String, Bitmap> {
    public BitmapCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
