package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** A state flow under the name the Java code declares it with: tb4's members, and set(expected, value) as h. */
interface MutableStateCell<T> : tb4<T> {
  fun set(expected: T?, value: T) = h(expected, value)

  fun updateState(expected: T?, value: T) = h(expected, value)

  companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> of(flow: MutableStateFlow<T>): MutableStateCell<T> = Wrap.of(MutableStateCell::class.java, flow) as MutableStateCell<T>
  }
}
