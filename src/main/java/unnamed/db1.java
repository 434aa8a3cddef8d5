package unnamed;

import android.media.ExifInterface;

import java.io.IOException;

/** ExifInterface under the short name the camera reads a photo's tags with; d is getAttributeInt. */
public final class db1 extends ExifInterface {
    public db1(String path) throws IOException {
        super(path);
    }

    public final int d(String tag, int defaultValue) {
        return getAttributeInt(tag, defaultValue);
    }
}
