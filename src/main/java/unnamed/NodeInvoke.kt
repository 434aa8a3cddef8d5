package unnamed

import android.util.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Where the gateway's invoke frames go: the handler that answers them, or none. */
class EventEntry(@JvmField @Volatile var invokeHandler: (suspend (ConnectRequest) -> ResultResponse)?)

/** One invoke from the gateway: its id, the node it is for, the command, its JSON params and deadline. */
class ConnectRequest(
  @JvmField val id: String,
  @JvmField val nodeId: String,
  @JvmField val command: String?,
  @JvmField val paramsJson: String?,
  @JvmField val timeoutMs: Long?,
)

/** A command's answer: ok with its JSON payload, or not with an error. */
data class ResultResponse(val ok: Boolean, val payloadJson: String?, val error: ErrorInfo?)

/** A failed command's error: a code such as INVALID_REQUEST, its message and optional details. */
data class ErrorInfo(val code: String, val message: String, val details: String?)

/** Turns a throw into an error: the code is the message's `CODE:` prefix, else UNAVAILABLE. */
object ErrorMapper {
  private val codePrefix = Regex("^([A-Z][A-Z0-9_]*):")

  @JvmStatic
  fun describe(t: Throwable, fallback: String): ErrorInfo {
    val message = t.message?.takeIf { it.isNotBlank() } ?: fallback
    return ErrorInfo(codePrefix.find(message)?.groupValues?.get(1) ?: "UNAVAILABLE", message, null)
  }
}

/** The way back to the gateway for invoke results: the session's live link. */
class SuspendPipeline(@JvmField val link: OfflineManager) {
  companion object {
    /**
     * Sends [result] as an `invoke-result` frame. A link that is down for a moment (reconnecting)
     * gets it once it is back, within the invoke's timeout (15 s without one); else it is dropped.
     */
    @JvmStatic
    suspend fun deliver(pipeline: SuspendPipeline, id: String, nodeId: String, result: ResultResponse, timeoutMs: Long?) {
      val frame =
        buildJsonObject {
          put("type", "invoke-result")
          put("id", id)
          put("nodeId", nodeId)
          put("ok", result.ok)
          result.payloadJson?.let { put("payloadJSON", it) }
          result.error?.let { error -> put("error", buildJsonObject { put("code", error.code); put("message", error.message) }) }
        }
      val socket =
        withTimeoutOrNull(timeoutMs ?: 15_000L) {
          while (pipeline.link.socket == null) delay(100)
          pipeline.link.socket
        }
      if (socket == null || !socket.send(frame.toString())) Log.w("JarvisNode", "result of $id dropped: no link to the gateway")
    }
  }
}
