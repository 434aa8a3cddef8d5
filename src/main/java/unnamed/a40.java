package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import kotlin.jvm.functions.Function1;

/** Kind 1: the bitmap as JPEG bytes at the quality it is given. */
public final class a40 implements Function1<Integer, byte[]> {
    public final Bitmap bitmap;
    public final int kind;

    public a40(Bitmap bitmap, int kind) {
        this.bitmap = bitmap;
        this.kind = kind;
    }

    @Override
    public byte[] invoke(Integer quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
