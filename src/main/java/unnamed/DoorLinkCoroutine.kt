/*
 * Connects a door through an entry's invoke handler and prepares a WebView to show the door's
 * page. connectDoor turns a missing handler, a null handler result or a thrown error into a failed
 * ResultResponse, then passes the outcome to SuspendPipeline.deliver. refreshDoorView checks
 * pairing, resolves the gateway URL and, for plain-http doors, starts a loopback proxy. It then
 * attaches scripts and a message listener to the WebView and reloads the page when needed.
 * LocalDoorServer's target and socket are shared state and are changed only under its lock.
 */
package unnamed

import android.util.Log
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URI
import unnamed.WebViewScreenKt.addDocumentStartScript
import unnamed.WebViewScreenKt.addMessageListener

suspend fun connectDoor(
    entry: EventEntry,
    address: String,
    deviceId: String,
    token: String?,
    connectorId: String?,
    timeoutMs: Long?,
    pipeline: SuspendPipeline,
) {
    // The elvis fallback covers both a null handler and a handler that returns null.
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

    // Delivery runs on failure too, so the pipeline gets an outcome for every call.
    SuspendPipeline.deliver(
        pipeline,
        address,
        deviceId,
        result,
        timeoutMs
    )
}


suspend fun refreshDoorView(doorState: MutableState<UiState>, app: NodeViewModel, session: WebState, webView: WebView, revision: MutableState<Number>, retries: ConnectionTracker) {
    doorState.value = UiState.Loading
    val token = app.pairing.currentToken()
    // The pairing token is checked before the gateway refresh, so an unpaired phone does no
    // network work.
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
            val port = if (uri.port > 0) uri.port else 80
            LocalDoorServer.target = InetSocketAddress.createUnresolved(h, port)
            if (LocalDoorServer.socket == null) {
                val listenPort = 18795
                val socket = try {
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

    // This overwrites the earlier store with the proxy URL when one was set up.
    ChatSource.store(webViewUrl, token)

    // A disposed session still reports Connected but gets no scripts and no page load.
    if (session.disposed) {
        doorState.value = UiState.Connected(webViewUrl)
        return
    }

    session.baseUrl = webViewUrl
    addDocumentStartScript(webView, session, webViewUrl)
    addMessageListener(webView, session, webViewUrl)
    doorState.value = UiState.Connected(webViewUrl)

    // A reload happens when trackers are active, the revision moved (loaded 3, current 4) or the
    // origin differs.
    val revisionChanged = session.loadedVersion != revision.value.toInt()
    if (retries.activeCount() > 0 || revisionChanged || !UrlUtils.sameOrigin(webView.url, webViewUrl)) {
        session.loadedVersion = revision.value.toInt()
        val pagePath = "/tinker/"
        session.pageUrl = webViewUrl + pagePath
        webView.loadUrl("$webViewUrl$pagePath")
    }
}
