package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** BorderStroke(width.dp, color) under the name the Java code calls. */
object uf5 {
  @JvmStatic @JvmName("a") fun a(width: Float, color: Color) = uw(BorderStroke(width.dp, color))
}
