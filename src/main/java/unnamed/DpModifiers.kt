package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Modifier.padding and Modifier.size in dp, for the Java code, which can't pass a Dp itself. */
object DpModifiers {
  @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

  @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

  @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
