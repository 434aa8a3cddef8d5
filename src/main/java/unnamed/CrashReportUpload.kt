package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 1: uploads one crash report to the door at [base] with the device token; the door's answer,
 * or null when it did not take the report.
 */
class CrashReportUpload(
  private val base: String,
  private val device: String,
  private val text: String,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
  @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> String? {
  override suspend fun invoke(scope: CoroutineScope): String? = CrashReportManager.upload(device, base, text)
}
