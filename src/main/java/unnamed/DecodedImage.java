package unnamed;

import androidx.compose.ui.graphics.ImageBitmap;

/** An ImageBitmap under the name the renderer declares it with. */
public interface DecodedImage extends ImageBitmap {
}
