package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Work NodeApp.onCreate starts in the background. Kind 0 checks the door for a newer voice-effects
 * pack, beside uploading the crash and exit reports.
 */
class StartupTaskRunner(
  private val context: Context,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
  private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    if (kind == 0) {
      // Off the app's start, after the reports' first upload (10 s in), the door is asked for a pack.
      scope.launch {
        delay(15_000L)
        VoiceFxPackManager.runCheck(context, "start")
      }
      CrashReportManager.cleanupOldFiles(context)
    }
  }
}
