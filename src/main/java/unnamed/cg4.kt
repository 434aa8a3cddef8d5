@file:JvmName("cg4")

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Material3 Surface (a) and clickable Surface (b), each without the one elevation the callers never
 * pass. The callers' default masks count Surface's own parameters, so content, and b's border (on
 * whose bit the callers mark shadowElevation), take no default.
 */
@Composable @JvmName("a")
fun a(
  modifier: Modifier = Modifier,
  shape: Shape = RectangleShape,
  color: Color = MaterialTheme.colorScheme.surface,
  contentColor: Color = contentColorFor(color),
  tonalElevation: Dp = 0.dp,
  border: BorderStroke? = null,
  content: @Composable () -> Unit,
) = Surface(modifier, shape, color, contentColor, tonalElevation, border = border, content = content)

@Composable @JvmName("b")
fun b(
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  shape: Shape = RectangleShape,
  color: Color = MaterialTheme.colorScheme.surface,
  contentColor: Color = contentColorFor(color),
  shadowElevation: Dp = 0.dp,
  border: BorderStroke?,
  interactionSource: MutableInteractionSource? = null,
  content: @Composable () -> Unit,
) = Surface(onClick, modifier, enabled, shape, color, contentColor, shadowElevation = shadowElevation, border = border, interactionSource = interactionSource, content = content)
