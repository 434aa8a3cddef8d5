package unnamed

import kotlinx.serialization.json.Json

/** Kind 6: the Json that packs are read with; fields it does not know are skipped. */
class StateInitializerB(@JvmField val kind: Int) : () -> Any {
  override fun invoke(): Any = Json { ignoreUnknownKeys = true }
}
