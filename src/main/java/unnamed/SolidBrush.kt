package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** SolidColor of a packed colour, under the name the Java code builds it with. */
class SolidBrush(color: Long) : Held<SolidColor>(SolidColor(Color(color.toULong())))
