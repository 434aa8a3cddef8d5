/*
 * Checks that BitmapUtils.loadAttachment turns a large PNG behind a content URI into a smaller
 * JPEG attachment and returns null for content that is not an image; the ContentResolver is a
 * Robolectric shadow fed from in-memory streams.
 */
package ai.openclaw.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BitmapUtils;
import unnamed.ImageAttachment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapUtilsTest {
  @Test
  public void pictureBecomesAJpegAttachmentWithinBoundsAndTextIsRefused() throws Exception {
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    // A 3400 x 1700 PNG, large enough that the attachment must be scaled down.
    Bitmap.createBitmap(3400, 1700, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
    ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    Uri picture = Uri.parse("content://media/pictures/beach.png");
    Uri text = Uri.parse("content://media/notes/list.txt");
    // The picture is read twice: its bounds, then its pixels.
    Shadows.shadowOf(resolver).registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(png.toByteArray()));
    // The text URI does return bytes, so the null below comes from content that does not decode as
    // a picture, not from a missing stream.
    Shadows.shadowOf(resolver).registerInputStreamSupplier(text, () -> new ByteArrayInputStream("milk, eggs".getBytes()));

    ImageAttachment attachment = BitmapUtils.loadAttachment(resolver, picture);
    // The extension follows the new format: beach.png becomes beach.jpg.
    assertEquals("beach.jpg", attachment.getFileName());
    assertTrue(attachment.getId().startsWith(picture + "#"));
    byte[] jpeg = Base64.decode(attachment.getBase64(), Base64.DEFAULT);
    assertTrue(jpeg.length <= 230_400);
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    bounds.inJustDecodeBounds = true;
    BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, bounds);
    assertEquals("image/jpeg", bounds.outMimeType);
    // Each side comes out a quarter of the source, 3400 / 4 = 850 and 1700 / 4 = 425, keeping the
    // 2:1 shape.
    assertEquals(850, bounds.outWidth);
    assertEquals(425, bounds.outHeight);

    assertNull(BitmapUtils.loadAttachment(resolver, text));
  }
}
