package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Runs a guarded step on the node's mutex while the node is flagged as running.
 * Pending requests are resumed on success and then cleared with the cancellation cause, if any.
 */
fun captureJob(
    node: GuardedNode,
    spec: StepSpec,
    state: StepState,
    time: Long,
): suspend CoroutineScope.() -> Unit = {
  var cancellation: CancellationException? = null
  val job = SharedUtils.jobOf(coroutineContext)
  try {
    node.running = true
    node.mutex.mutate(MutationPriority.Default, GuardedStep(spec, node, state, time, job, null))
    node.pendingRequests.resumeAll()
  } catch (e: CancellationException) {
    cancellation = e
    throw e
  } finally {
    node.running = false
    node.pendingRequests.cancelAll(cancellation)
    node.tracking = false
  }
}
