package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/**
 * A counter state (mutableIntStateOf) under its short name: h() reads it, and activeCount() as the
 * door view asks whether the user retried (above 0).
 */
class qc3(value: Int) : MutableIntState by mutableIntStateOf(value) {
  fun h(): Int = intValue

  fun activeCount(): Int = intValue
}

typealias ConnectionTracker = qc3
