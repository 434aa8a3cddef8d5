package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings

// The library functions moved out of the pending DoorLinkCoroutine.kt; no job reaches them:
// submitStillCapture and drainCaptureRequests (CameraX camera-pipe StillCaptureRequestControl) and
// observeAnimatorScale (compose-ui animator duration scale flow).

suspend fun submitStillCapture(control: CaptureControl, captureRequest: CaptureRequest, captureSession: CaptureTarget) {
    var capturePending = true

    // Resubmit right away when another capture target is active; otherwise the request is queued.
    val current = control.activeTarget
    if (current != null) {
        if (captureSession != current) {
            val job2 = CaptureControl.submit(control, captureRequest, current)
            job2.invokeOnCompletion(CaptureCallback(control, job2, captureRequest, current, 7))
            capturePending = false
        }
    }

    // Reached when no target is active or the given session is already the active one; the request
    // then waits in the queue for drainCaptureRequests.
    if (!capturePending) return

    val job = control.mutex
    job.lock()
    try {
        control.pendingRequests.add(captureRequest)
    } finally {
        job.unlock(null)
    }

    if (LogLevels.isLoggable("CXCP", 3)) {
        Log.d(
            "CXCP",
            "StillCaptureRequestControl: failed to submit $captureRequest, will be retried with a future UseCaseCamera"
        )
    }
}

suspend fun drainCaptureRequests(control: CaptureControl) {
    val captureSession = control.activeTarget ?: return
    // If the session never becomes active, queued requests stay in place for a later target.
    if (!captureSession.awaitActive()) return

    val job = control.mutex
    job.lock()
    try {
        // The mutex is held for the whole drain, so submitStillCapture cannot add requests
        // mid-loop; a null poll just rechecks the queue.
        while (control.pendingRequests.isNotEmpty()) {
            val request = control.pendingRequests.poll() ?: continue
            val job2 = CaptureControl.submit(control, request, captureSession)
            job2.invokeOnCompletion(CaptureCallback(control, job2, request, captureSession, 7))
        }
    } finally {
        job.unlock(null)
    }
}

suspend fun ValueEmitter.observeAnimatorScale(contentResolver: ContentResolver, globalSettingUri: Uri, settingsObserver: AnimationScaleObserver, state: WatchSource, appContext: Context) {
    // Registered before the first emit so no change is missed; finally unregisters even on
    // cancellation.
    contentResolver.registerContentObserver(globalSettingUri, false, settingsObserver)
    try {
        val watcher = ChangeWatcher(state)
        while (watcher.hasNext()) {
            watcher.next()
            // Uses 1.0 when the setting is absent.
            emit(Settings.Global.getFloat(appContext.contentResolver, "animator_duration_scale", 1.0f))
        }
    } finally {
        contentResolver.unregisterContentObserver(settingsObserver)
    }
}
