package unnamed

import ai.openclaw.app.MainActivity
import android.content.Intent
import android.view.WindowManager
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

/**
 * Work MainActivity starts in its lifecycle scope. Kind 0 fetches the door's newer build and hands
 * it to the installer; kind 2 keeps the screen on while the `screen.preventSleep.v2` setting is on;
 * kind 4 lends the camera commands this activity to ask for permissions with.
 */
class ActivityCoroutine(
  private val activity: MainActivity,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
  private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    when (kind) {
      0 -> {
        val update = UpdateManager.fetchLatest(activity) ?: return
        TaskDispatcher(21, update, UpdateManager.newerVersion).call()
        UpdateManager.statusState.value = ReadyStatus
        val uri = FileProvider.getUriForFile(activity, "ai.openclaw.app.files", update.file)
        activity.startActivity(
          Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
        )
        // Back in this activity after the installer left it, so this build still runs: DispatchTask 2
        // tells that the install did not finish.
        activity.lifecycle.addObserver(
          object : LifecycleEventObserver {
            private var left = false

            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
              if (event == Lifecycle.Event.ON_PAUSE) left = true
              if (event == Lifecycle.Event.ON_RESUME && left) {
                source.lifecycle.removeObserver(this)
                DispatchTask(2).run()
              }
            }
          },
        )
      }
      2 ->
        activity.viewModel.keepScreenOn.collect { on ->
          if (on) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
          } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
          }
        }
      4 ->
        // The session's camera commands ask for their permissions through this activity while it lives.
        activity.viewModel.currentSession.filterNotNull().collectLatest { session ->
          val camera = session.commands.cameraPermissions
          camera.owner = activity
          camera.permissionHandler = activity.activityHolder
          try {
            awaitCancellation()
          } finally {
            if (camera.owner === activity) {
              camera.owner = null
              camera.permissionHandler = null
            }
          }
        }
    }
  }
}
