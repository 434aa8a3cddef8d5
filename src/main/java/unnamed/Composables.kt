@file:JvmName("Composables")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs a composable expression with the given composer: the adapters use it for the Java code's
 * calls that hand over only a composer.
 */
@Suppress("UNCHECKED_CAST")
fun <R> composeIn(composer: Composer, block: @Composable () -> R): R = (block as (Composer, Int) -> R)(composer, 0)
