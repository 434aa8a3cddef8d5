package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit

/** TextStyle under the name the Java code declares it with. */
class vp4(style: TextStyle) : Held<TextStyle>(style) {
  companion object {
    /**
     * TextStyle.copy as the compiled callers call it: a set bit n in the mask keeps the style's own
     * value for copy's n-th parameter (0 color, 1 fontSize, 2 fontWeight, 5 fontFamily, 7
     * letterSpacing, 16 lineHeight, 18 textIndent).
     */
    @JvmStatic @JvmName("a")
    fun a(held: vp4, color: Color, fontSize: TextUnit, fontWeight: hj1?, fontFamily: jp1?, letterSpacing: TextUnit, lineHeight: TextUnit, textIndent: TextIndent?, mask: Int): vp4 {
      val style = held.value
      return vp4(
        style.copy(
          color = if (mask and 1 != 0) style.color else color,
          fontSize = if (mask and (1 shl 1) != 0) style.fontSize else fontSize,
          fontWeight = if (mask and (1 shl 2) != 0) style.fontWeight else fontWeight?.value,
          fontFamily = if (mask and (1 shl 5) != 0) style.fontFamily else fontFamily?.value,
          letterSpacing = if (mask and (1 shl 7) != 0) style.letterSpacing else letterSpacing,
          lineHeight = if (mask and (1 shl 16) != 0) style.lineHeight else lineHeight,
          textIndent = if (mask and (1 shl 18) != 0) style.textIndent else textIndent,
        ),
      )
    }
  }
}
