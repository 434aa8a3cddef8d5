package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Suspends the calling scope for three seconds. */
val delayThreeSeconds: suspend CoroutineScope.() -> Unit = {
  delay(3000L)
}

/** Tells whether a count is above zero. */
val isPositive: suspend (Int) -> Boolean = { count ->
  count > 0
}
