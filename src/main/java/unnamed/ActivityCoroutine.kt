package unnamed

import ai.openclaw.app.MainActivity
import android.view.WindowManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Work MainActivity starts in its lifecycle scope. Kind 2 keeps the screen on while the
 * `screen.preventSleep.v2` setting is on.
 */
class ActivityCoroutine(
  private val activity: MainActivity,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
  private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    when (kind) {
      2 ->
        activity.viewModel.keepScreenOn.collect { on ->
          if (on) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
          } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
          }
        }
    }
  }
}
