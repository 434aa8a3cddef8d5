package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** RoundedCornerShape(dp) under the name the Java code calls. */
object pu3 {
  @JvmStatic fun a(size: Float): ou3 = Wrap.of(ou3::class.java, RoundedCornerShape(size.dp))
}
