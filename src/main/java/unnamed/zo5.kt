package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Modifier.padding(horizontal, vertical) in dp under the name the Java code calls. */
object zo5 {
  @JvmStatic fun o(modifier: Modifier, horizontal: Float, vertical: Float): kv2 = Wrap.of(kv2::class.java, modifier.padding(horizontal.dp, vertical.dp))
}
