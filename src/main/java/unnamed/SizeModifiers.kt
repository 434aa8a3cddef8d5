package unnamed

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The renderer's size modifiers in dp: size sets the width (marker boxes, quote bars, table cells). */
object SizeModifiers {
  @JvmField val fillHeight: Modifier = Modifier.fillMaxHeight()

  @JvmStatic fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

  @JvmStatic fun size(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

  @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
}
