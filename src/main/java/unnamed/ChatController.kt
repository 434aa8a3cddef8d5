package unnamed

import android.content.Context
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** A chat message: user or assistant, its Markdown text, its images, and the run it belongs to. */
data class ChatMessage(val id: String, val role: String, val text: String, val images: List<ImageAttachment> = emptyList(), val runId: String? = null)

/** A tool the agent is running for a reply. */
data class ChatToolCall(val id: String, val name: String)

/** An image attached to a chat message: a JPEG, as base64. */
data class ImageAttachment(val id: String, val fileName: String, val base64: String)

/**
 * The chat with the gateway's agent in the session's main session, as FlagSupplier(12) makes it
 * for GatewaySession, which hands it the chat.* frames (written down in stubs/gateway/GatewayStub.kt).
 * send starts a run; while runs are pending the reply streams in (chatStreamingText), tools the
 * agent runs are listed, and the final message joins chatMessages, which each admission refills
 * from the gateway's history. A lost link ends the runs.
 */
class ChatController(
  @Suppress("UNUSED_PARAMETER") context: Context,
  @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
  private val sendFrame: ChatRunStarter,
  private val sessionKey: SessionRunTask,
) {
  private val runs = LinkedHashSet<String>()

  private val _chatMessages = MutableStateFlow<List<ChatMessage>>(emptyList())
  val chatMessages: StateFlow<List<ChatMessage>> = _chatMessages
  private val _chatStreamingText = MutableStateFlow<String?>(null)
  val chatStreamingText: StateFlow<String?> = _chatStreamingText
  private val _chatIsStreaming = MutableStateFlow(false)
  val chatIsStreaming: StateFlow<Boolean> = _chatIsStreaming
  private val _chatPendingToolCalls = MutableStateFlow<List<ChatToolCall>>(emptyList())
  val chatPendingToolCalls: StateFlow<List<ChatToolCall>> = _chatPendingToolCalls
  private val _pendingRunCount = MutableStateFlow(0)
  val pendingRunCount: StateFlow<Int> = _pendingRunCount
  private val _chatIsLoading = MutableStateFlow(false)
  val chatIsLoading: StateFlow<Boolean> = _chatIsLoading
  private val _chatSessionKey = MutableStateFlow("main")
  val chatSessionKey: StateFlow<String> = _chatSessionKey
  private val _chatSessionId = MutableStateFlow<String?>(null)
  val chatSessionId: StateFlow<String?> = _chatSessionId
  private val _chatError = MutableStateFlow<String?>(null)
  val chatError: StateFlow<String?> = _chatError
  private val _chatHealthOk = MutableStateFlow(false)
  val chatHealthOk: StateFlow<Boolean> = _chatHealthOk

  /**
   * Sends text and images to the session as a new run and returns its id; the reply's final
   * message carries it as runId. Null when the gateway link is down (chatError then says so).
   */
  fun send(text: String, attachments: List<ImageAttachment> = emptyList()): String? {
    val id = UUID.randomUUID().toString()
    val key = sessionKey()
    val frame =
      buildJsonObject {
        put("type", "chat.send")
        put("id", id)
        put("sessionKey", key)
        put("text", text)
        put("attachments", buildJsonArray {
          attachments.forEach { add(buildJsonObject { put("fileName", it.fileName); put("mimeType", "image/jpeg"); put("content", it.base64) }) }
        })
      }
    // The run is counted before the frame goes out, so a quick reply finds it.
    setRun(id, true)
    if (!sendFrame(frame)) {
      setRun(id, false)
      _chatError.value = "Not connected to a gateway"
      return null
    }
    _chatError.value = null
    _chatMessages.update { it + ChatMessage("$id:user", "user", text, attachments, id) }
    return id
  }

  /** The gateway admitted the node: ask for the session's history. */
  fun onConnected() {
    val key = sessionKey()
    _chatSessionKey.value = key
    _chatIsLoading.value = true
    sendFrame(buildJsonObject { put("type", "chat.history"); put("sessionKey", key) })
  }

  /** The link is down: no run can end now, so all end here. */
  fun onDisconnected() {
    synchronized(runs) { runs.clear() }
    _pendingRunCount.value = 0
    endRun(null)
    _chatIsLoading.value = false
    _chatHealthOk.value = false
  }

  /** One chat.* frame from the gateway. */
  fun handleFrame(frame: JsonObject) {
    val runId = frame.text("id")
    when (frame.text("type")) {
      "chat.history" -> {
        if (frame.text("sessionKey") != _chatSessionKey.value) return
        _chatMessages.value = frame["messages"]?.jsonArray?.map { message(it.jsonObject) }.orEmpty()
        _chatSessionId.value = frame.text("sessionId")
        _chatIsLoading.value = false
        _chatHealthOk.value = true
      }
      "chat.tool" -> {
        val call = ChatToolCall(frame.text("callId").orEmpty(), frame.text("tool").orEmpty())
        _chatPendingToolCalls.update { calls -> if (frame.text("phase") == "start") calls + call else calls.filter { it.id != call.id } }
      }
      "chat.delta" -> {
        _chatStreamingText.update { (it ?: "") + frame.text("text").orEmpty() }
        _chatIsStreaming.value = true
      }
      "chat.final" -> {
        frame["message"]?.jsonObject?.let { reply -> _chatMessages.update { it + message(reply).copy(runId = runId) } }
        endRun(runId)
      }
      "chat.error" -> {
        _chatError.value = frame.text("message") ?: "The chat failed"
        endRun(runId)
      }
    }
  }

  private fun endRun(runId: String?) {
    if (runId != null) setRun(runId, false)
    _chatStreamingText.value = null
    _chatIsStreaming.value = false
    if (_pendingRunCount.value == 0) _chatPendingToolCalls.value = emptyList()
  }

  private fun setRun(id: String, pending: Boolean) {
    _pendingRunCount.value = synchronized(runs) { if (pending) runs += id else runs -= id; runs.size }
  }

  private fun message(json: JsonObject): ChatMessage {
    val id = json.text("id") ?: UUID.randomUUID().toString()
    val images =
      json["attachments"]?.jsonArray?.mapIndexed { i, it ->
        val image = it.jsonObject
        ImageAttachment("$id#$i", image.text("fileName") ?: "image.jpg", image.text("content").orEmpty())
      }.orEmpty()
    return ChatMessage(id, json.text("role") ?: "assistant", json.text("text").orEmpty(), images, json.text("runId"))
  }
}

/** A text field of a gateway frame: null when absent or not a primitive. */
internal fun JsonObject.text(key: String): String? = this[key]?.jsonPrimitive?.contentOrNull
