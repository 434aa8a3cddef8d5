package unnamed

import androidx.compose.ui.graphics.Color

/** Color.White and Color.Transparent as the packed longs the Java code reads. */
object ci0 {
  @JvmField val c: Long = Color.White.value.toLong()

  @JvmField val f: Long = Color.Transparent.value.toLong()
}
