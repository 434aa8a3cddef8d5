package unnamed

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale

/** Image of a decoded bitmap, as wide as the modifier lets it, under the name the renderer calls. */
object ImageComposables {
  @JvmStatic
  fun bitmapImage(bitmap: DecodedImage, contentDescription: String?, modifier: Modifier, composer: Composer) =
    composeIn(composer) { Image(Wrap.real(bitmap) as ImageBitmap, contentDescription, modifier, contentScale = ContentScale.FillWidth) }
}
