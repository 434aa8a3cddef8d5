/*
 * Holds a canvas WebView's URL, debug-status text and home payload in volatile fields and pushes
 * them into the page. Each push method first reads the fields. It returns silently when no WebView
 * is attached, acts inline on the main looper and otherwise posts a Runnable to the WebView.
 * navigate normalizes the URL, publishes it on urlState and then calls load. Fields must be set
 * before applyDebugStatus, renderHome or load is called, because those methods read whatever
 * values are current at call time.
 */
package unnamed

import android.os.Looper
import android.webkit.WebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import org.json.JSONObject

class CanvasWebController {
  @Volatile var webView: WebView? = null
  @Volatile var currentUrl: String? = null
  @Volatile var debugStatusEnabled: Boolean = false
  @Volatile var statusText: String? = null
  @Volatile var statusSubtext: String? = null
  /**
   * Inserted unquoted into the script as a JavaScript expression, so it must be valid JSON text.
   * When it is null, the page receives the literal null.
   */
  @Volatile var homeJson: String? = null

  /**
   * Mirrors currentUrl for observers. Only navigate updates it, so assigning currentUrl directly
   * is not published.
   */
  private val urlFlow = MutableStateFlow<String?>(null)
  val urlState: StateFlow<String?> = urlFlow.asStateFlow()

  val defaultUrl = "file:///android_asset/CanvasScaffold/scaffold.html"

  fun applyDebugStatus() {
    // The fields are copied into locals before the thread check, so inline and posted paths use
    // the same values.
    val enabled = debugStatusEnabled
    val text = statusText
    val subtext = statusSubtext
    val webView = this.webView ?: return
    // WebView methods must run on the UI thread. A call from any other thread is therefore queued
    // on the WebView with post.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      // JSONObject.quote produces a quoted, escaped string literal for the script. A null value
      // becomes the bare literal null.
      val textJson = text?.let { JSONObject.quote(it) } ?: "null"
      val subtextJson = subtext?.let { JSONObject.quote(it) } ?: "null"
      // The script checks that globalThis.__openclaw and each function exist and swallows
      // exceptions, so a page without the API does nothing. When status is disabled, it switches
      // the status off and skips setStatus.
      webView.evaluateJavascript(
          """
        (() => {
          try {
            const api = globalThis.__openclaw;
            if (!api) return;
            if (typeof api.setDebugStatusEnabled === 'function') {
              api.setDebugStatusEnabled(${if (enabled) "true" else "false"});
            }
            if (!${if (enabled) "true" else "false"}) return;
            if (typeof api.setStatus === 'function') {
              api.setStatus($textJson, $subtextJson);
            }
          } catch (_) {}
        })();
        """.trimIndent(),
          null,
      )
      return
    }
    webView.post(DebugStatusRunnable(webView, text, subtext, enabled))
  }

  fun renderHome() {
    val payload = homeJson ?: "null"
    val webView = this.webView ?: return
    if (Looper.myLooper() == Looper.getMainLooper()) {
      webView.evaluateJavascript(
          """
        (() => {
          try {
            const api = globalThis.__openclaw;
            if (!api || typeof api.renderHome !== 'function') return;
            api.renderHome($payload);
          } catch (_) {}
        })();
        """.trimIndent(),
          null,
      )
      return
    }
    webView.post(SharedRunnable(4, webView, payload))
  }

  /**
   * Switches to Dispatchers.Main for the call, so it may be awaited from any thread.
   */
  suspend fun eval(javaScript: String) =
      withContext(Dispatchers.Main, SuspendBlock(this, javaScript, null, 11))

  fun navigate(url: String) {
    val normalized = url.trim()
    // A blank URL or "/" clears the URL, so load falls back to defaultUrl. For example, "  /  "
    // trims to "/" and becomes null.
    currentUrl = if (normalized.isBlank() || normalized == "/") null else normalized
    // The normalized value is published, not the raw argument.
    urlFlow.value = currentUrl
    load()
  }

  /** Loads the current URL, or the bundled scaffold page when none is set. */
  fun load() {
    val url = currentUrl
    val webView = this.webView ?: return
    if (Looper.myLooper() == Looper.getMainLooper()) {
      if (url == null) {
        webView.loadUrl(defaultUrl)
        return
      }
      webView.loadUrl(url)
      return
    }
    webView.post(WebViewRunnable(webView, url, this, 0))
  }

  suspend fun snapshot(format: SnapshotFormat, quality: Double?, maxWidth: Int?) =
      withContext(Dispatchers.Main, ScopedSuspendBlock(this, maxWidth, format, quality, null, 3))

  companion object {
    val DefaultBounds by lazy(SharedInitializer(10))
  }
}
