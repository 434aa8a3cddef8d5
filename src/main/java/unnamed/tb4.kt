package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * MutableStateFlow under the name the Java code declares it with: g and set store a value, h
 * stores it when the flow still holds the expected one (any value for null).
 */
interface tb4<T> : MutableStateFlow<T> {
  fun g(value: T) {
    this.value = value
  }

  fun set(value: T) {
    this.value = value
  }

  fun h(expected: T?, value: T) {
    if (expected == null) this.value = value else compareAndSet(expected, value)
  }

  fun update(expected: T?, value: T) = h(expected, value)

  fun update(value: T) {
    this.value = value
  }

  companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> of(flow: MutableStateFlow<T>): tb4<T> = Wrap.of(tb4::class.java, flow) as tb4<T>
  }
}
