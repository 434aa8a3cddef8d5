package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextDecoration

/**
 * A SpanStyle as the renderer builds it, by the compiled call's parameters: a set bit n in mask
 * leaves the n-th at its default. The renderer sets colour (0), weight (2), style (3), family (5),
 * background (11) and decoration (12); the others are always left at their defaults.
 */
@Suppress("UNUSED_PARAMETER")
class SpanStyle(
  color: Long, fontSize: Long, fontWeight: hj1?, fontStyle: FontSpec?, fontSynthesis: Any?, fontFamily: jp1?, fontFeatureSettings: String?,
  letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?, localeList: Any?, background: Long, textDecoration: TextDecoration?,
  shadow: Any?, mask: Int,
) : Held<androidx.compose.ui.text.SpanStyle>(
  androidx.compose.ui.text.SpanStyle(
    color = if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()),
    fontWeight = if (mask and (1 shl 2) != 0) null else fontWeight?.value,
    fontStyle = if (mask and (1 shl 3) != 0) null else fontStyle?.let { if (it.value == 1) FontStyle.Italic else FontStyle.Normal },
    fontFamily = if (mask and (1 shl 5) != 0) null else fontFamily?.value,
    background = if (mask and (1 shl 11) != 0) Color.Unspecified else Color(background.toULong()),
    textDecoration = if (mask and (1 shl 12) != 0) null else textDecoration,
  ),
)
