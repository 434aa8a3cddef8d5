/*
 * Renders markdown into a bare ComponentActivity with renderMarkdown and reads back the drawn
 * texts through Screen. One test puts every block kind in a single document and checks the texts
 * in drawing order. The other checks that inline data: images decode, or show a placeholder when
 * broken.
 */
package ai.openclaw.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.util.Base64;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BitmapUtils;
import unnamed.MarkdownRendererKt;
import unnamed.TextStyleKt;
import unnamed.jm1;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarkdownTest {
  private static ComponentActivity render(String markdown) throws Exception {
    Screen.unstickCompose();
    ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    ComponentActivityKt.setContent(activity, null, (composer, changed) -> {
      // The Compose composer is wrapped into the type renderMarkdown takes as its composer
      // argument, and 0 is passed as its changed flags.
      MarkdownRendererKt.renderMarkdown(markdown, TextStyleKt.primaryTextColor(null), (jm1) jm1.wrap(composer), 0);
      return Unit.INSTANCE;
    });
    // Draws a frame so the composition is laid out before its texts are read.
    Screen.frame(activity);
    return activity;
  }

  @Test
  public void eachBlockKindIsDrawn() throws Exception {
    List<String> texts = Screen.texts(render("# Title\n## Sub\nSome *em*, **strong**, `code`, ~~gone~~ and https://example.com\n\n"
        + "- one\n- two\n\n3. three\n4. four\n\n- [x] done\n- [ ] todo\n\n> quoted\n\n---\n\n```\nfence line\n```\n\n    indented code\n\n"
        + "| a | b | c |\n| - | - | - |\n| 1 | 2 |\n\n<div>raw html</div>\n"));
    // Inline marks are folded into one text run. Bullets, numbers and task boxes are drawn as
    // separate texts before each item.
    assertEquals(List.of("Title", "Sub", "Some em, strong, code, gone and https://example.com", "\u2022", "one", "\u2022", "two", "3.", "three", "4.", "four",
        "\u2611", "done", "\u2610", "todo", "quoted", "fence line", "indented code"), texts.subList(0, 18));
    // The short row is padded to the widest.
    assertEquals(List.of("a", "b", "c", "1", "2", "", "<div>raw html</div>"), texts.subList(18, 25));
  }

  @Test
  public void dataImagesAreDecodedAndBrokenOnesSaySo() throws Exception {
    // A 40 by 20 PNG in plain Base64 gives an image that decodes, while "AAAA" decodes to bytes
    // that are not an image.
    Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
    String data = Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
    ComponentActivity activity = render("![ok](data:image/png;base64," + data + ")\n\n![broken](data:image/png;base64,AAAA)\n");
    // The image decode can finish after the first frame, so this waits until the placeholder
    // appears.
    ConnectTabTest.awaitShown(activity, "Image unavailable");
    Bitmap decoded = BitmapUtils.decodeBase64Bitmap(data);
    assertNotNull(decoded);
    assertEquals(40, decoded.getWidth());
    // Only the broken image shows the placeholder.
    assertEquals(1, Collections.frequency(Screen.texts(activity), "Image unavailable"));
  }
}
