package unnamed

/** A checked jarvis://pair link: the door record, or the message that says why it was refused. */
data class PairResult(
  @JvmField val door: DoorRecord? = null,
  @JvmField val error: String? = null,
)

/** A door to pair with: its normalized address, the device token and the gateway token. */
data class DoorRecord(
  @JvmField val door: String,
  @JvmField val deviceToken: String,
  @JvmField val gatewayToken: String,
)
