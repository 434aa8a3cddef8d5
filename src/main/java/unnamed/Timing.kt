package unnamed

/** kotlinx.coroutines' delay under the name talk playback calls. */
object Timing {
  suspend fun delay(ms: Long) = kotlinx.coroutines.delay(ms)
}
