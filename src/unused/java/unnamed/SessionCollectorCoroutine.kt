/*
 * Runs one of three pointer-input loops on a ScopeHolder, chosen by variant. Variant 0 consumes a
 * down, reports its position to the ValueCallback, then consumes the matching up if one arrives.
 * Variant 1 reports for each initial-pass event whether no pointer is pressed. Variant 2 records
 * the first down in a TrackedPointer and follows pressed pointers until none remain.
 */
package unnamed

class SessionCollectorCoroutine(
    /** A [ValueCallback] for variants 0 and 1, a [TrackedPointer] for variant 2. */
    private val owner: Any,
    /** Selects which pointer loop [invoke] runs. */
    private val variant: Int,
) {
    suspend operator fun invoke(scope: ScopeHolder) {
        when (variant) {
            0 -> {
                val p = DownDetector.awaitDown(scope) as PointerChange
                p.consume()
                (owner as ValueCallback).onValue(PackedOffset(p.position))
                val h = PointerWaits.waitForUp(scope, PointerPass.Main) as PointerChange?
                h?.consume()
            }
            1 -> {
                // Reports every initial-pass event and never returns.
                while (true) {
                    val event = scope.awaitEvent(PointerPass.Initial) as PointerEventBatch
                    (owner as ValueCallback).onValue(!EventChecks.anyPressed(event))
                }
            }
            else -> {
                val tracked = owner as TrackedPointer
                val first = PointerWaits.awaitFirstDown(scope, 2) as PointerChange
                tracked.pointerId = first.id
                tracked.position = first.position
                while (true) {
                    val event = scope.awaitEvent(PointerPass.Main) as PointerEventBatch
                    val down = event.changes.filter { it.pressed }
                    // Follow the tracked pointer while it stays down, else switch to another one.
                    var p = down.firstOrNull { PointerIds.equal(it.id, tracked.pointerId) }
                    // If tracked pointer 5 lifts while pointer 7 stays down, pointer 7 becomes the
                    // tracked one.
                    if (p == null) p = Lists.firstOrNull(down) as PointerChange?
                    if (p != null) {
                        tracked.pointerId = p.id
                        tracked.position = p.position
                    }
                    // This check comes after the update, so the final event with no pressed
                    // pointer leaves position as it was and sets the id to -1 before returning.
                    if (down.isEmpty()) {
                        tracked.pointerId = -1L
                        return
                    }
                }
            }
        }
    }
}
