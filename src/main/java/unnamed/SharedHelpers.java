package unnamed;

import kotlin.jvm.functions.Function1;

/** The app's image compression. */
public final class SharedHelpers {
    /** An encoded image: its bytes and the quality they were made at. */
    public static final class Compressed {
        public final byte[] bytes;
        public final int quality;

        Compressed(byte[] bytes, int quality) {
            this.bytes = bytes;
            this.quality = quality;
        }
    }

    private SharedHelpers() {
    }

    /**
     * Encodes a width x height image at quality, then 10 lower at a time down to 25, until its
     * bytes fit maxBytes; the last try is kept when none fits. defaults is the compiled call's
     * default mask, which nothing reads.
     */
    public static Compressed compressImage(int width, int height, int quality, int maxBytes, Function1<Integer, byte[]> encode, int defaults) {
        byte[] bytes = encode.invoke(quality);
        while (bytes.length > maxBytes && quality > 25) {
            quality = Math.max(25, quality - 10);
            bytes = encode.invoke(quality);
        }
        return new Compressed(bytes, quality);
    }
}
