package unnamed

import kotlinx.coroutines.flow.StateFlow

/** A link of the session to its gateway, as the voice managers watch it: active while admitted. */
class GatewayChannel(@JvmField val active: StateFlow<Boolean>)
