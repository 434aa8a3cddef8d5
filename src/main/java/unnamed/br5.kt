package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/**
 * Updater.set and Updater.init for the nodes that the Java code's inlined layouts emit; the node
 * gets the library values, not their short-named views.
 */
object br5 {
  @Suppress("UNCHECKED_CAST")
  @JvmStatic fun l(block: Function2<*, *, *>, composer: Composer, value: Any?) =
    Updater<Any?>(composer).set(Wrap.real(value), Wrap.real(block) as Any?.(Any?) -> Unit)

  @Suppress("UNCHECKED_CAST")
  @JvmStatic fun k(composer: Composer, block: Function1<*, *>) = Updater<Any?>(composer).init(Wrap.real(block) as Any?.() -> Unit)
}
