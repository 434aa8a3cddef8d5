/*
 * Shows the chat screen by collecting the view model's chat flows as Compose state, so any change
 * recomposes the tab. Typed text lives in a saveable draft, and picked images go into a list of
 * attachments that is loaded off the main thread. The Send button hands the draft to
 * TaskDispatcher along with a callback. That callback calls sendChat with a copy of the
 * attachments, then either clears them or puts the text back. The image chips are placed by a
 * hand-written layout that wraps them into rows.
 */
package unnamed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.InputChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Chat tab: the messages, newest at the bottom (MultiModeTask fills the list), the error line,
 * the images to send as chips, and the send box. An ask intent's prompt (askPrompt) fills the box.
 */
@Composable
fun ChatTab(viewModel: NodeViewModel) {
  val messages = viewModel.chatMessages.collectAsState()
  val stream = viewModel.chatStreamingText.collectAsState()
  val tools = viewModel.chatPendingToolCalls.collectAsState()
  val pending = viewModel.pendingRunCount.collectAsState()
  val errorText = viewModel.errorText.collectAsState()
  val chatError = viewModel.chatError.collectAsState()
  val search = viewModel.askPrompt.collectAsState()
  // rememberSaveable keeps the typed text when the activity is recreated; the attachments below
  // use plain remember, so they are lost then.
  val draft = rememberSaveable { mutableStateOf("") }
  val attachments = remember { mutableStateListOf<ImageAttachment>() }
  val listState = rememberLazyListState()
  val context = LocalContext.current
  val scope = rememberCoroutineScope()
  val picker =
    rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
      if (uri != null) {
        // Decoding runs on the IO dispatcher and any exception becomes null, so an image that
        // fails to load is dropped and nothing is added.
        scope.launch {
          withContext(Dispatchers.IO) { runCatching { BitmapUtils.loadAttachment(context.contentResolver, uri) }.getOrNull() }?.let { attachments += it }
        }
      }
    }
  // What comes in shows at the bottom: the newest item, first in the reversed list.
  LaunchedEffect(messages.value.size, stream.value, tools.value.size, pending.value) { listState.scrollToItem(0) }
  // This effect is keyed on the prompt. It copies the prompt into the box and then sets it to
  // null, so the prompt is used once; the rerun that null triggers finds nothing to copy.
  LaunchedEffect(search.value) {
    search.value?.let {
      draft.value = it
      viewModel.askPrompt.value = null
    }
  }
  // A message that did not go out goes back into the box, its images stay.
  val send =
    object : Callback {
      override fun invoke(text: Any?): Any {
        // The attachments are sent as a copy, so clearing the live list after a true result does
        // not change what was sent. On false, the text is written back into the box and the images
        // stay.
        if (viewModel.sendChat(text as String, attachments.toList())) attachments.clear() else draft.value = text
        return Unit
      }
    }
  Column(Modifier.fillMaxSize().padding(horizontal = 12.dp)) {
    // With reverseLayout, item 0 sits at the bottom, which is why the messages are reversed.
    // Bottom alignment in spacedBy keeps a short list resting at the bottom rather than the top.
    LazyColumn(Modifier.weight(1f).fillMaxWidth(), listState, reverseLayout = true, verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Bottom), contentPadding = PaddingValues(vertical = 12.dp)) {
      // Passes the pending run count, the streaming text (empty when null), the pending tool calls
      // and the messages newest first to MultiModeTask kind 1, which adds the list items through
      // the LazyListBuilder.
      MultiModeTask(pending.value, 1, stream.value.orEmpty(), tools.value, messages.value.asReversed()).invoke(LazyListBuilder(this))
    }
    (errorText.value ?: chatError.value)?.let { Text(it, color = MaterialTheme.colorScheme.error, style = labelStyle.value) }
    if (attachments.isNotEmpty()) attachmentChips(attachments)
    OutlinedTextField(draft.value, { draft.value = it }, Modifier.fillMaxWidth(), label = { Text("Message") })
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)) {
      OutlinedButton(onClick = { picker.launch("image/*") }) { Text("Attach image") }
      Button(onClick = { TaskDispatcher(11, send, held(draft)).call() }) { Text("Send") }
    }
  }
}

/** The images to send, one chip each (a tap drops it), in rows packed to the right (MultiModeTask kind 0). */
@Composable
private fun attachmentChips(attachments: SnapshotStateList<ImageAttachment>) {
  Layout({ for (image in attachments) InputChip(false, { attachments.remove(image) }, { Text(image.fileName) }) }, Modifier.fillMaxWidth().padding(top = 6.dp)) { measurables, constraints ->
    val gap = 8.dp.roundToPx()
    val rows = ArrayList<ArrayList<Placeable>>()
    val offsets = ArrayList<Int>()
    var height = 0
    var rowHeight = 0
    var rowWidth = 0
    for (measurable in measurables) {
      // The minimum width and height are dropped so each chip takes its own size, while maxWidth
      // still caps a chip at the full row width.
      val placeable = measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
      // A chip starts a new row when it is the first chip or when one gap plus its width would
      // overflow. With maxWidth 300, gap 8 and chips 120 wide, the second chip brings the row to
      // 248; the third would reach 376, so it wraps.
      if (rows.isEmpty() || rowWidth + gap + placeable.width > constraints.maxWidth) {
        if (rows.isNotEmpty()) height += rowHeight + gap
        rows += ArrayList<Placeable>()
        offsets += height
        // Starting the row at minus the gap cancels the gap added before its first chip: -8 + 8 +
        // 120 gives 120.
        rowWidth = -gap
        rowHeight = 0
      }
      rows.last() += Placeable(placeable)
      rowWidth += gap + placeable.width
      rowHeight = maxOf(rowHeight, placeable.height)
    }
    // The height is the last row's top plus that row's height; with no chips both are 0. The width
    // always fills maxWidth.
    layout(constraints.maxWidth, height + rowHeight) {
      MultiModeTask(rows, Wrap.of(LayoutDirectionHolder::class.java, this@Layout), constraints.maxWidth, offsets).invoke(PlacementScope(this))
    }
  }
}
