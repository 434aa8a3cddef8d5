package unnamed

import androidx.compose.ui.graphics.Color

/** Color(argb) as a packed colour, under the short names the web screen calls. */
object op5 {
  @JvmStatic fun c(argb: Long): Long = Color(argb).value.toLong()

  @JvmStatic fun b(argb: Int): Long = Color(argb).value.toLong()
}
