@file:JvmName("hn5")

package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Material3 IconButton without the shape, which the callers never pass; they pass null for defaults. */
@Composable @JvmName("a")
fun a(
  onClick: () -> Unit,
  modifier: Modifier? = Modifier,
  enabled: Boolean = true,
  colors: IconButtonColors? = null,
  interactionSource: MutableInteractionSource? = null,
  content: @Composable () -> Unit,
) = IconButton(onClick, modifier ?: Modifier, enabled, colors ?: IconButtonDefaults.iconButtonColors(), interactionSource, content = content)
