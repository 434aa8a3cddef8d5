package unnamed

import kotlin.coroutines.Continuation
import kotlinx.serialization.json.JsonObject

/**
 * Sends a chat frame to the session's gateway; false while the gateway has not admitted the node.
 * completion is the compiled lambda's, which nothing reads.
 */
class ChatRunStarter(private val session: GatewaySession, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) {
  operator fun invoke(frame: JsonObject): Boolean = session.sendFrame(frame)
}
