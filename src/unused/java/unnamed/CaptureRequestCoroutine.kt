/*
 * The class holds two coroutine bodies, and each public constructor fixes which one runs through
 * variant and packs its arguments into the untyped fields, which invoke casts back. Variant 0
 * launches a SlotForwarder per FlowSource into one shared channel of indexed updates, keeps the
 * latest value per slot, and applies the transform to the collector once every slot has a value.
 * Variant 1 submits a capture request to the control's camera and attaches a completion callback
 * when that camera is ready, and otherwise queues the request under the control's lock.
 */
package unnamed

import android.util.Log
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope

class CaptureRequestCoroutine private constructor(
    private val variant: Int,
    private val items: Any?,
    private val handler: Any?,
    private val target: Any?,
    private val requestMode: Int,
    private val requestOption: Int,
) {
    constructor(
        configs: ArrayList<*>,
        requestMode: Int,
        requestOption: Int,
        completion: Completion,
        control: CaptureRequestControl,
    ) : this(1, configs, completion, control, requestMode, requestOption)

    constructor(
        collector: ValueCollector,
        transform: ArrayTransform,
        flows: Array<FlowSource>,
    ) : this(0, flows, transform, collector, 0, 0)

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                val flows = items as Array<FlowSource>
                val collector = target as ValueCollector
                val transform = handler as ArrayTransform
                // UNSET marks a slot that has not received a value yet, and missing counts those
                // slots.
                val unset = Sentinels.UNSET
                var missing = flows.size
                if (missing == 0) return
                val values = arrayOfNulls<Any?>(missing)
                ArrayHelpers.fill(0, missing, unset, values)
                val channel = ChannelFactory.create(missing, null, null, 6)
                val open = AtomicInteger(missing)
                for (index in 0 until missing) {
                    Launcher.launch(scope, null, null, SlotForwarder(flows, index, open, channel), 3)
                }
                // Epoch of the receive round in which each slot was last updated.
                val epochs = ByteArray(missing)
                var epoch: Byte = 0
                while (true) {
                    epoch = (epoch + 1).toByte()
                    var update = channel.receiveResult().valueOrNull() as IndexedUpdate? ?: return
                    // Drain what is already buffered, but at most one update per slot per round.
                    while (true) {
                        // If buffered updates are for slots 0, 1 and 0, slots 0 and 1 are stored
                        // and marked, and the second slot-0 value overwrites the first and ends
                        // the round, so the transform sees the newest value.
                        val slot = update.index
                        val previous = values[slot]
                        values[slot] = update.value
                        if (previous === unset) missing--
                        if (epochs[slot] == epoch) break
                        epochs[slot] = epoch
                        // Polling does not suspend, so an empty buffer ends the round at once.
                        update = channel.pollResult().valueOrNull() as IndexedUpdate? ?: break
                    }
                    // The transform runs at most once per round, starting with the first round in
                    // which no slot is still unset.
                    if (missing == 0) {
                        transform.apply(collector, values)
                    }
                }
            }
            else -> {
                val control = target as CaptureRequestControl
                val request = PendingCaptureRequest(
                    items as ArrayList<*>,
                    requestMode,
                    requestOption,
                    handler as Completion,
                )
                val camera = control.camera
                // Submission needs a non-null camera whose awaitReady returns true; any other case
                // falls through to the queue.
                if (camera != null && camera.awaitReady()) {
                    val pending = CaptureRequestControl.submit(control, request, camera)
                    (pending as CompletableTask).invokeOnCompletion(
                        CaptureCallback(control, pending, request, camera, 7),
                    )
                    return
                }
                // No usable camera yet: queue the request for a later one.
                val lock = control.captureLock
                // The add happens while captureLock is held, and the finally block releases the
                // lock even if the add throws.
                lock.lock()
                try {
                    control.pendingRequests.add(request)
                } finally {
                    lock.unlock(null)
                }
                if (Logging.isLoggable("CXCP", Log.DEBUG)) {
                    Log.d(
                        "CXCP",
                        "StillCaptureRequestControl: useCaseCamera is null, " + request +
                            " will be retried with a future UseCaseCamera",
                    )
                }
            }
        }
    }
}
