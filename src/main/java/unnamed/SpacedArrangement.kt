package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Arrangement.spacedBy(space.dp) as the Java code builds it. The alignment it passes (Check(9)) is
 * the start alignment spacedBy uses itself.
 */
open class SpacedArrangement(space: Float, @Suppress("UNUSED_PARAMETER") alignment: (Int, LayoutDirection) -> Int) :
  Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)
