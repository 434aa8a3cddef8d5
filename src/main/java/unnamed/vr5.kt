@file:JvmName("vr5")

package unnamed

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Material3 HorizontalDivider; the callers pass null and 0 for the default modifier and thickness. */
@Composable @JvmName("B")
fun B(modifier: Modifier?, thickness: Float, color: Color) =
  HorizontalDivider(modifier ?: Modifier, if (thickness > 0f) thickness.dp else DividerDefaults.Thickness, color)
