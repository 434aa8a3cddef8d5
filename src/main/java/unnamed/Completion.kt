package unnamed

import kotlinx.coroutines.CompletableDeferred

/** A one-time completion (a CompletableDeferred of Unit) under the name talk playback waits on. */
class Completion {
  private val deferred = CompletableDeferred<Unit>()

  @JvmOverloads
  fun complete(value: Unit = Unit): Boolean = deferred.complete(value)

  fun isCompleted(): Boolean = deferred.isCompleted

  suspend fun await() = deferred.await()
}
