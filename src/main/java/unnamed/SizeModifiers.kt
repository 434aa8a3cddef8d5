package unnamed

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The size modifiers in dp: the renderer's (size sets the width: marker boxes, quote bars, table
 * cells) and the settings screen's, as their short-named view (UiModifier).
 */
object SizeModifiers {
  @JvmField val fillHeight: Modifier = Modifier.fillMaxHeight()

  @JvmField val FILL_SIZE: UiModifier = Wrap.of(UiModifier::class.java, Modifier.fillMaxSize())
  @JvmField val FILL_HEIGHT: UiModifier = Wrap.of(UiModifier::class.java, Modifier.fillMaxHeight())

  @JvmStatic fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

  @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): UiModifier =
    Wrap.of(UiModifier::class.java, (Wrap.real(modifier) as Modifier).fillMaxWidth(fraction))

  @JvmStatic fun size(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

  @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
}
