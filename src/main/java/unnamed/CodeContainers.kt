/*
 * Styles code blocks for the Markdown renderer: codeContainer draws the tinted, sideways-scrolling
 * box, and codeText draws the monospace text inside it.
 */
@file:JvmName("CodeContainers")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

/** A code block's box: tinted, scrolled sideways when the code is wider. */
@Composable
fun codeContainer(modifier: Modifier, content: @Composable () -> Unit) {
  // The background comes before the scroll so the tint stays in place while the content scrolls;
  // the padding comes after it, so it sits inside the scrolled area.
  Box(modifier.background(Color(0xFFF1F3F5), RoundedCornerShape(8.dp)).horizontalScroll(rememberScrollState()).padding(10.dp)) { content() }
}

/** A code block's text, in monospace and unwrapped. */
@Composable
fun codeText(text: String) {
  // Trailing newlines are trimmed so the box shows no empty last line. With softWrap off, each
  // line keeps its full width and the container scrolls instead.
  Text(text.trimEnd('\n'), color = Color(primaryTextColor(null).toULong()), softWrap = false, style = bodyStyle.value.copy(fontFamily = FontFamily.Monospace))
}
