package unnamed

import kotlin.coroutines.Continuation

/**
 * Kind 0: the key of the session chat runs go to, the gateway's main session. completion is the
 * compiled lambda's, which nothing reads.
 */
class SessionRunTask(private val session: GatewaySession, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, val kind: Int) {
  operator fun invoke(): String = session.mainSessionKey.value
}
