package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Modifier.fillMaxWidth(fraction), Modifier.height(dp), Modifier.size(dp), fillMaxSize (c, the
 * field) and wrapContentHeight (m) under the names the Java code calls.
 */
object x74 {
  @JvmField val c: ce1 = Wrap.of(ce1::class.java, Modifier.fillMaxSize())

  @JvmStatic fun c(modifier: Modifier, fraction: Float): kv2 = Wrap.of(kv2::class.java, modifier.fillMaxWidth(fraction))

  @JvmStatic fun f(modifier: Modifier, height: Float): kv2 = Wrap.of(kv2::class.java, modifier.height(height.dp))

  @JvmStatic fun e(modifier: Modifier, size: Float): kv2 = Wrap.of(kv2::class.java, modifier.size(size.dp))

  @JvmStatic fun m(modifier: Modifier): kv2 = Wrap.of(kv2::class.java, modifier.wrapContentHeight())
}
