/*
 * Turns image data into subsampled bitmaps. decodeBase64Bitmap decodes Base64 text into an RGB_565
 * bitmap and keeps it in bitmapCache. loadAttachment reads an image from a content Uri and wraps
 * the Base64 output of SharedHelpers.compressImage in an ImageAttachment. Both methods read the
 * bounds first and pass them to calculateInSampleSize before the real decode.
 */
package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import kotlin.io.CloseableKt;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

public abstract class BitmapUtils {

    /**
     * Every decodeBase64Bitmap call shares this cache. It is used as an LruCache, so a hit returns
     * the same Bitmap instance that was stored before.
     */
    public static final BitmapCache bitmapCache = new BitmapCache(0x1000000);

    /**
     * Doubles a power-of-two factor until the longest side, after integer division, is at most
     * 1600 or the factor reaches 64. Example: 4000 x 3000 gives 2000 at factor 2 and 1000 at
     * factor 4, so 4 is returned. Any side of zero or less gives 1.
     */
    public static final int calculateInSampleSize(int width, int height) {
        if (width > 0 && height > 0) {
            int longest = Math.max(width, height);
            int sampleSize = 1;
            while (longest > 1600 && sampleSize < 64) {
                sampleSize = sampleSize * 2;
                longest = Math.max(width / sampleSize, height / sampleSize);
            }
            return sampleSize >= 1 ? sampleSize : 1;
        }
        return 1;
    }

    public static Bitmap decodeBase64Bitmap(String base64) {
        base64.getClass();
        // The key holds the text's length and hashCode, not the text itself. Two strings equal in
        // both share one entry and get the same bitmap.
        String cacheKey = "1600:" + base64.length() + ":" + base64.hashCode();
        LruCache cache = bitmapCache;
        Bitmap bitmap = (Bitmap) cache.get(cacheKey);
        if (bitmap != null) {
            return bitmap;
        }
        // Flag 0 is Base64.DEFAULT. Invalid Base64 makes decode throw IllegalArgumentException,
        // which reaches the caller.
        byte[] bytes = Base64.decode(base64, 0);
        bytes.getClass();
        if (bytes.length == 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass fills only outWidth and outHeight. A size of zero or less means the data could
        // not be read, so null is returned and nothing is cached.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight);
        o.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, o);
        // Only successful decodes are cached, so a failed decode is tried again in full on the
        // next call with the same text.
        if (decoded != null) {
            cache.put(cacheKey, decoded);
            return decoded;
        }
        return null;
    }

    public static final ImageAttachment loadAttachment(ContentResolver contentResolver, Uri uri) throws IOException {
        contentResolver.getClass();
        uri.getClass();
        // Keeps the text after the last '/', trims it, drops everything from the last '.', falls
        // back to "image" and adds ".jpg". Example: "DCIM/IMG_1.png" gives "IMG_1.jpg", and ".png"
        // gives "image.jpg".
        String lastSegment = uri.getLastPathSegment();
        if (lastSegment == null) {
            lastSegment = "image";
        }
        int slash = lastSegment.lastIndexOf('/');
        String name = StringsKt.trim(slash != -1
                ? lastSegment.substring(slash + 1, lastSegment.length())
                : lastSegment).toString();
        String filename;
        if (name.length() == 0) {
            filename = "image.jpg";
        } else {
            int i = StringsKt.lastIndexOf(name, '.', StringsKt.getLastIndex(name), false);
            if (i != -1) {
                name = name.substring(0, i);
            }
            filename = (name.length() != 0 ? name : "image").concat(".jpg");
        }
        // First pass only reads the image bounds
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The bounds pass consumes this stream, so a second stream is opened from the same Uri for
        // the real decode.
        InputStream input = contentResolver.openInputStream(uri);
        Bitmap bitmap;
        if (input == null) {
            CloseableKt.closeFinally(input, null);
            bitmap = null;
        } else {
            try {
                BitmapFactory.decodeStream(input, null, options);
            } catch (Throwable t) {
                // closeFinally closes the stream and adds any close failure to t as suppressed;
                // then t is rethrown.
                CloseableKt.closeFinally(input, t);
                throw t;
            }
            input.close();
            if (options.outWidth > 0 && options.outHeight > 0) {
                InputStream input2 = contentResolver.openInputStream(uri);
                if (input2 == null) {
                    CloseableKt.closeFinally(input2, null);
                    bitmap = null;
                } else {
                    try {
                        BitmapFactory.Options options2 = new BitmapFactory.Options();
                        options2.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight);
                        options2.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        bitmap = BitmapFactory.decodeStream(input2, null, options2);
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(input2, t);
                        throw t;
                    }
                    input2.close();
                    if (bitmap != null) {
                        int originalMax = Math.max(bitmap.getWidth(), bitmap.getHeight());
                        // This is needed when subsampling left the longest side above 1600, as
                        // when the factor stopped at 64. Example: a 3200 x 2 bitmap gives ratio
                        // 0.5 and becomes 1600 x 1. Math.max keeps each side at least 1.
                        if (originalMax > 1600) {
                            double ratio = 1600.0 / originalMax;
                            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                                    Math.max(1, MathKt.roundToInt(bitmap.getWidth() * ratio)),
                                    Math.max(1, MathKt.roundToInt(bitmap.getHeight() * ratio)), true);
                            // Recycling is skipped if createScaledBitmap returned its input,
                            // because that object is still in use.
                            if (scaled != bitmap) {
                                bitmap.recycle();
                            }
                            bitmap = scaled;
                        }
                    }
                }
            } else {
                bitmap = null;
            }
        }
        if (bitmap != null) {
            // Flag 2 is Base64.NO_WRAP, so the encoded text has no line breaks.
            String encoded = Base64.encodeToString(SharedHelpers.compressImage(bitmap.getWidth(), bitmap.getHeight(), 85, 230400,
                    new a40(bitmap, 1), 464).bytes, 2);
            String id = uri.toString() + "#" + System.currentTimeMillis();
            return new ImageAttachment(id, filename, Objects.requireNonNull(encoded));
        }
        // Reached when the stream is null, the bounds are unreadable or the decode fails. l.s gets
        // a fixed message and the caller gets null.
        l.s("unsupported attachment");
        return null;
    }
}
