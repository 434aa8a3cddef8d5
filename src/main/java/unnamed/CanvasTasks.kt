package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.webkit.WebView
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

/** A canvas snapshot's image format, by the name the gateway gives it. */
enum class SnapshotFormat(@JvmField val rawValue: String, @JvmField val compressFormat: Bitmap.CompressFormat) {
  Png("png", Bitmap.CompressFormat.PNG),
  Jpeg("jpeg", Bitmap.CompressFormat.JPEG);

  companion object {
    /** "png" (the default for none), "jpeg" or "jpg"; null for anything else. */
    @JvmStatic
    fun fromRawValue(raw: String?): SnapshotFormat? =
      when (raw?.trim()?.lowercase()) { null, "", "png" -> Png; "jpeg", "jpg" -> Jpeg; else -> null }
  }
}

/** Kind 10: the canvas's bounds before it is laid out, a portrait phone screen. */
class SharedInitializer(private val kind: Int) : () -> Rect {
  override fun invoke(): Rect = when (kind) { 10 -> Rect(0, 0, 720, 1280); else -> error("no initializer $kind") }
}

/** Kind 11, on the main thread: the canvas page's value of [javaScript], as evaluateJavascript gives it (JSON text). */
class SuspendBlock(
  private val controller: CanvasWebController,
  private val javaScript: String,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
  private val kind: Int,
) : suspend (CoroutineScope) -> String {
  override suspend fun invoke(scope: CoroutineScope): String {
    check(kind == 11) { "no block $kind" }
    val webView = controller.webView ?: error("CANVAS_UNAVAILABLE: the canvas is not ready")
    return suspendCancellableCoroutine { continuation -> webView.evaluateJavascript(javaScript) { continuation.resume(it ?: "null") } }
  }
}

/** Kind 3, on the main thread: the canvas drawn, scaled to maxWidth and encoded in [format] at [quality] (default 0.9), in base64. */
class ScopedSuspendBlock(
  private val controller: CanvasWebController,
  private val maxWidth: Int?,
  private val format: SnapshotFormat,
  private val quality: Double?,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
  private val kind: Int,
) : suspend (CoroutineScope) -> String {
  override suspend fun invoke(scope: CoroutineScope): String {
    check(kind == 3) { "no block $kind" }
    val webView = controller.webView ?: error("CANVAS_UNAVAILABLE: the canvas is not ready")
    val bounds = CanvasWebController.DefaultBounds
    val bitmap = Bitmap.createBitmap(webView.width.takeIf { it > 0 } ?: bounds.width(), webView.height.takeIf { it > 0 } ?: bounds.height(), Bitmap.Config.ARGB_8888)
    webView.draw(Canvas(bitmap))
    val scaled = if (maxWidth != null && maxWidth > 0) PhotoRepository.scaleToWidth(bitmap, maxWidth) else bitmap
    return PhotoRepository.encodeBase64(scaled, format.compressFormat, quality ?: 0.9)
  }
}

/** Loads [url] in the canvas, or the controller's scaffold page for none (from another thread). */
class WebViewRunnable(private val webView: WebView, private val url: String?, private val controller: CanvasWebController, private val kind: Int) : Runnable {
  override fun run() {
    if (kind == 0) webView.loadUrl(url ?: controller.defaultUrl)
  }
}

/** Kind 4: renders the canvas home with [payload], a JSON expression (from another thread). */
class SharedRunnable(private val kind: Int, private val webView: WebView, private val payload: String) : Runnable {
  override fun run() {
    if (kind == 4) {
      webView.evaluateJavascript(
        "(() => { try { const api = globalThis.__openclaw; if (!api || typeof api.renderHome !== 'function') return; api.renderHome($payload); } catch (_) {} })();",
        null,
      )
    }
  }
}

/** Shows or hides the canvas debug status with its text (from another thread). */
class DebugStatusRunnable(private val webView: WebView, private val text: String?, private val subtext: String?, private val enabled: Boolean) : Runnable {
  override fun run() {
    val textJson = text?.let { JSONObject.quote(it) } ?: "null"
    val subtextJson = subtext?.let { JSONObject.quote(it) } ?: "null"
    webView.evaluateJavascript(
      "(() => { try { const api = globalThis.__openclaw; if (!api) return;" +
        " if (typeof api.setDebugStatusEnabled === 'function') { api.setDebugStatusEnabled($enabled); }" +
        " if (!$enabled) return;" +
        " if (typeof api.setStatus === 'function') { api.setStatus($textJson, $subtextJson); } } catch (_) {} })();",
      null,
    )
  }
}
