package unnamed

import android.os.Handler
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Asks the user for [permissions] through the activity's permission requester (MainActivity's
 * activityHolder: second its Mutex, third the pending request, fourth the main handler, fifth the
 * launcher), one request at a time. The answer maps each permission to whether it was granted; it
 * is empty when the user gave none within [timeoutMs].
 */
suspend fun SlotHolder.requestPermissions(permissions: List<String>, timeoutMs: Long): Map<String, Boolean> =
  (second as Mutex).withLock {
    val pending = CompletableDeferred<Any?>()
    third = pending
    try {
      @Suppress("UNCHECKED_CAST")
      val launcher = fifth as ActivityResultLauncher<Array<String>>
      (fourth as Handler).post { launcher.launch(permissions.toTypedArray()) }
      @Suppress("UNCHECKED_CAST")
      (withTimeoutOrNull(timeoutMs) { pending.await() } as? Map<String, Boolean>).orEmpty()
    } finally {
      third = null
    }
  }
