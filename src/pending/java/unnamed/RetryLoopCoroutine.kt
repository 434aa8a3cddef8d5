/*
 * Runs LoopHost's primary loop on the owner when variant is 0, and its secondary loop otherwise.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RetryLoopCoroutine(
    private val owner: LoopHost,
    private val variant: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (variant == 0) LoopHost.runPrimary(owner) else LoopHost.runSecondary(owner)
    }
}
