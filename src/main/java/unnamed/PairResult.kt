package unnamed

/**
 * A checked jarvis://pair link: the door record, or the message that says why it was refused. The
 * Java callers read it as an AddResult, whose record is the door.
 */
class PairResult(
  @JvmField val door: DoorRecord? = null,
  error: String? = null,
) : AddResult(door, error)

/** A door to pair with: its normalized address, the device token and the gateway token. */
data class DoorRecord(
  @JvmField val door: String,
  @JvmField val deviceToken: String,
  @JvmField val gatewayToken: String,
)
