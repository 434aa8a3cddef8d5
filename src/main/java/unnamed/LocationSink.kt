package unnamed

import android.location.Location
import kotlinx.coroutines.CancellableContinuation

/** The caller waiting for a location fix; deliver resumes it once, while it still waits. */
class LocationSink(private val continuation: CancellableContinuation<Location?>) {
  fun deliver(location: Location?, onCancellation: (Throwable) -> Unit) {
    if (continuation.isActive) continuation.resume(location) { cause, _, _ -> onCancellation(cause) }
  }
}
