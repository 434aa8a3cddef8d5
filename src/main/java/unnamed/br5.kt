package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/** Updater.set and Updater.init for the nodes that the Java code's inlined layouts emit. */
object br5 {
  @JvmStatic fun <T, V> l(block: T.(V) -> Unit, composer: Composer, value: V) = Updater<T>(composer).set(value, block)

  @JvmStatic fun <T> k(composer: Composer, block: T.() -> Unit) = Updater<T>(composer).init(block)
}
