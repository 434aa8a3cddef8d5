package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.webkit.WebView
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URI

suspend fun connectDoor(
    entry: EventEntry,
    address: String,
    deviceId: String,
    token: String?,
    connectorId: String?,
    timeoutMs: Long?,
    pipeline: SuspendPipeline,
) {
    // A throw from the handler becomes a failed result, and a missing handler gives UNAVAILABLE,
    // so delivery below runs in every case.
    val result = try {
        entry.invokeHandler?.invoke(
            ConnectRequest(
                address,
                deviceId,
                token,
                connectorId,
                timeoutMs
            )
        ) ?: ResultResponse(false, null, ErrorInfo("UNAVAILABLE", "invoke handler missing", null))
    } catch (t: Throwable) {
        val mapped = ErrorMapper.describe(t, t.javaClass.simpleName)
        ResultResponse(false, null, ErrorInfo(mapped.code, mapped.message, null))
    }

    SuspendPipeline.deliver(
        pipeline,
        address,
        deviceId,
        result,
        timeoutMs
    )
}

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

suspend fun refreshDoorView(doorState: MutableState<UiState>, app: NodeViewModel, persistedDoorMetaState: WebState, webView: WebView, fileStateRef: MutableState<Number>, componentCache: ConnectionTracker) {
    doorState.value = UiState.Loading
    val token = app.pairing.currentToken()
    if (token == null) {
        doorState.value = UiState.Error("This phone is not paired with a door yet.")
        return
    }

    val resolvedUrl = app.refreshGatewayConnection()
    if (resolvedUrl == null) {
        val urls = app.outboxState.value.joinToString(", ")
        doorState.value = UiState.Error("No door answered ($urls). Is Tailscale on?")
        return
    }

    // Stored now with the resolved URL, then overwritten below with the URL the WebView actually
    // loads.
    ChatSource.store(resolvedUrl, token)

    // Prefer direct door URL if it is http; otherwise pick first http URL from outbox candidates.
    val directUrl = if (resolvedUrl.startsWith("http://")) {
        resolvedUrl
    } else {
        app.outboxState.value
            .mapNotNull { UrlUtils.normalizeUrl(it) }
            .firstOrNull { it.startsWith("http://") }
    }

    var webViewUrl = resolvedUrl
    if (directUrl != null) {
        // Plain-http doors are reached through a local proxy on 127.0.0.1.
        val proxyUrl = synchronized(LocalDoorServer) proxy@{
            if (!directUrl.startsWith("http://")) return@proxy null
            val uri = runCatching { URI(directUrl) }.getOrNull() ?: return@proxy null
            val h = uri.host ?: return@proxy null
            // URI.port is -1 when the URL has none, so plain http falls back to 80.
            val port = if (uri.port > 0) uri.port else 80
            LocalDoorServer.target = InetSocketAddress.createUnresolved(h, port)
            if (LocalDoorServer.socket == null) {
                val listenPort = 18795
                val socket = try {
                    // Bound to loopback only, with a backlog of 50. If binding fails, the resolved
                    // URL is used directly.
                    ServerSocket(
                        listenPort,
                        50,
                        InetAddress.getByName("127.0.0.1")
                    )
                } catch (error: Exception) {
                    Log.e("JarvisLocalDoor", "cannot listen on 127.0.0.1:$listenPort", error)
                    return@proxy null
                }
                LocalDoorServer.socket = socket
                BackgroundTasks.startThread("jarvis-local-door", ServerTask(23, socket))
            }
            "http://127.0.0.1:18795"
        }
        if (proxyUrl != null) {
            webViewUrl = proxyUrl
        }
    }

    ChatSource.store(webViewUrl, token)

    // A disposed state still reports Connected, but it gets no scripts, listener or page load.
    if (persistedDoorMetaState.disposed) {
        doorState.value = UiState.Connected(webViewUrl)
        return
    }

    persistedDoorMetaState.baseUrl = webViewUrl
    addDocumentStartScript(webView, persistedDoorMetaState, webViewUrl)
    addMessageListener(webView, persistedDoorMetaState, webViewUrl)
    doorState.value = UiState.Connected(webViewUrl)

    val fileStateChanged = persistedDoorMetaState.loadedVersion != fileStateRef.value.toInt()
    // Reload when a connection is active, the version changed, or the WebView is on another
    // endpoint; otherwise the current page stays.
    if (componentCache.activeCount() > 0 || fileStateChanged || !UrlUtils.isSameEndpoint(webView.url, webViewUrl)) {
        persistedDoorMetaState.loadedVersion = fileStateRef.value.toInt()
        val fileState = "/tinker/"
        persistedDoorMetaState.pageUrl = webViewUrl + fileState
        webView.loadUrl("$webViewUrl$fileState")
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
