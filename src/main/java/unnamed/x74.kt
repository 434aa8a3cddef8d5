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

  @JvmStatic fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

  @JvmStatic fun f(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

  @JvmStatic fun e(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

  @JvmStatic fun m(modifier: Modifier): Modifier = modifier.wrapContentHeight()
}
