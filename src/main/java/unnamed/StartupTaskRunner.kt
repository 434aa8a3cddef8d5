package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Work NodeApp.onCreate starts in the background. Kind 0 uploads the crash and exit reports. */
class StartupTaskRunner(
  private val context: Context,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
  private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    if (kind == 0) {
      CrashReportManager.cleanupOldFiles(context)
    }
  }
}
