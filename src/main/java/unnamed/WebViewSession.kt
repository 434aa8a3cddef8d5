package unnamed

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import java.net.InetSocketAddress
import java.net.ServerSocket

/**
 * The Screen tab's page session: its native bridge, the origins that got the bridge script and the
 * listener, the door it was pointed at (baseUrl), the revision and URL last loaded, and the file
 * chooser or permission request the page waits on.
 */
class WebViewSession {
  @JvmField var nativeSession: NativeSession? = null
  @JvmField val scriptOrigins: MutableSet<String> = HashSet()
  @JvmField var listenerOrigin: String? = null
  @JvmField var disposed = false
  @JvmField var baseUrl: String? = null
  @JvmField var loadedVersion = -1
  @JvmField var pageUrl: String? = null
  @JvmField var pendingChooser: ValueCallback<Array<Uri>>? = null
  @JvmField var pendingPermission: PermissionRequest? = null
}

typealias WebState = WebViewSession

/** What the Screen tab shows: the door page loading, a failure and its message, or the page of a door. */
sealed class UiState {
  companion object {
    val Loading: UiState get() = LoadingState

    fun Error(message: String): UiState = FailedState(message)

    fun Connected(url: String): UiState = ConnectedState(url)
  }
}

object LoadingState : UiState()

class FailedState(@JvmField val message: String) : UiState()

class ConnectedState(@JvmField val url: String) : UiState()

/** The loopback proxy to a plain-http door: the door it forwards to and its listening socket (null until it listens). */
object LocalDoorServer {
  @JvmField @Volatile var target: InetSocketAddress? = null
  @JvmField @Volatile var socket: ServerSocket? = null
}
