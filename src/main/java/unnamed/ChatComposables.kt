@file:JvmName("ChatComposables")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// The chat list's items: messages in bubbles (the user's on the right), the streaming reply, the
// tools being run and the typing dots.

/** The typing row (StreamItemContent kind 1). */
@JvmField val typingItem = ComposableBlock(-1117826370, StreamItemContent("", 1), true)

/** Three dots: a reply is on its way. */
@Composable
fun typingDots() {
  Row(Modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(5.dp)) {
    for (alpha in listOf(0.38f, 0.62f, 0.9f)) Box(Modifier.size(7.dp).background(color(secondaryTextColor(null)).copy(alpha = alpha), CircleShape))
  }
}

/** A message: its Markdown text, then its images. */
@Composable
fun messageItem(message: ChatMessage) {
  bubble(message.role == "user") {
    if (message.text.isNotBlank()) markdown(message.text)
    for (image in message.images) MarkdownRendererKt.renderImage(image.base64, "image/jpeg", jm1.wrap(currentComposer) as jm1, 0)
  }
}

/** The reply as far as it has streamed in. */
@Composable
fun streamItem(text: String) {
  bubble(false) { markdown(text) }
}

/** The tools the agent is running. */
@Composable
fun toolsItem(tools: List<ChatToolCall>) {
  Column(Modifier.padding(horizontal = 4.dp)) {
    for (tool in tools) Text("Running ${tool.name}\u2026", color = color(secondaryTextColor(null)), style = labelStyle.value)
  }
}

@Composable
private fun markdown(text: String) = MarkdownRendererKt.renderMarkdown(text, primaryTextColor(null), jm1.wrap(currentComposer) as jm1, 0)

@Composable
private fun bubble(mine: Boolean, content: @Composable () -> Unit) {
  Box(Modifier.fillMaxWidth(), contentAlignment = if (mine) Alignment.CenterEnd else Alignment.CenterStart) {
    Surface(
      Modifier.widthIn(max = 340.dp),
      shape = RoundedCornerShape(14.dp),
      color = if (mine) color(accentSoftColor(null)) else Color(0xFFF1F3F5),
    ) {
      Column(Modifier.padding(horizontal = 12.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) { content() }
    }
  }
}
