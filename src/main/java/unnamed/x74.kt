package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Modifier.fillMaxWidth(fraction), Modifier.height(dp) and Modifier.size(dp) under the names the Java code calls. */
object x74 {
  @JvmStatic fun c(modifier: Modifier, fraction: Float): kv2 = Wrap.of(kv2::class.java, modifier.fillMaxWidth(fraction))

  @JvmStatic fun f(modifier: Modifier, height: Float): kv2 = Wrap.of(kv2::class.java, modifier.height(height.dp))

  @JvmStatic fun e(modifier: Modifier, size: Float): kv2 = Wrap.of(kv2::class.java, modifier.size(size.dp))
}
