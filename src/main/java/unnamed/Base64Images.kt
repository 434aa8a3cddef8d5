package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.produceState
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Decodes a base64 image off the main thread (BitmapUtils.decodeBase64Bitmap); broken data ends without a bitmap. */
object Base64Images {
  @JvmStatic
  fun rememberDecoded(data: String, composer: Composer): ImageLoadState =
    composeIn(composer) {
      produceState(ImageLoadState(null, false), data) {
        value = withContext(Dispatchers.Default) {
          val bitmap = runCatching { BitmapUtils.decodeBase64Bitmap(data) }.getOrNull()
          ImageLoadState(bitmap?.let { Wrap.of(DecodedImage::class.java, it.asImageBitmap()) }, true)
        }
      }.value
    }
}
