package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Modifier.padding(horizontal, vertical) and padding(all) in dp under the names the Java code calls. */
object zo5 {
  @JvmStatic fun o(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

  @JvmStatic fun n(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
}
