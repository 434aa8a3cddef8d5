package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** BorderStroke(width.dp, color), for the Java code, which can't pass a Dp or a Color itself. */
object BorderStrokes {
  @JvmStatic @JvmName("of") fun of(width: Float, color: Color): BorderStroke = BorderStroke(width.dp, color)
}
