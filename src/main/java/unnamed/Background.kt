package unnamed

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Modifier.border(width.dp, brush, shape), as the renderer builds it. */
class Background(width: Float, brush: SolidBrush, shape: Shape) : Modifier by Modifier.border(width.dp, brush.value, shape)
