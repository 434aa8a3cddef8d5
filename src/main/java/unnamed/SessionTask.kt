package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * A voice manager's way to the session, as FlagSupplier hands it: Talk mode gets kinds 3 (turn)
 * and 4 (audio), the mic 1 and 2. completion is the compiled lambda's, which nothing reads.
 */
class SessionTask(private val session: GatewaySession, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, val kind: Int) {
  /**
   * Sends text to the chat and returns the reply, handing it to partial as it streams in; null
   * while the gateway is not connected. A run that ends without a reply throws the chat's error.
   */
  suspend fun turn(text: String, partial: (String) -> Unit): String? {
    val chat = session.chat
    val runId = chat.send(text) ?: return null
    return coroutineScope {
      val streaming = launch { chat.chatStreamingText.collect { if (it != null) partial(it) } }
      // The final message joins the list before the run stops counting, so both are read afresh.
      val reply =
        merge(chat.chatMessages, chat.pendingRunCount).mapNotNull {
          chat.chatMessages.value.lastOrNull { it.runId == runId && it.role != "user" }?.text
            ?: if (chat.pendingRunCount.value == 0) error(chat.chatError.value ?: "The gateway link was lost before the reply") else null
        }.first()
      streaming.cancel()
      reply
    }
  }

  /** The gateway's audio for request: its sample rate and PCM bytes; throws the gateway's error. */
  suspend fun audio(request: TalkSpeakRequest): Pair<Int, ByteArray> = session.talkAudio(request)
}
