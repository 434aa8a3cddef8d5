/*
 * Stand-in for the WebView's JavaScript engine under Robolectric, whose WebView runs no script and
 * never answers evaluateJavascript: a WebView shadow that runs each script in Rhino, one scope a
 * WebView (so globals stay between scripts; there is no page and no DOM), and hands the value to
 * the callback on the main thread as a WebView does, as JSON text ("null" for undefined or an
 * error). StartApp and the tests install it with @Config(shadows = RhinoWebView.class).
 */
package stubs.webview

import android.os.Handler
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebView
import org.mozilla.javascript.Context
import org.mozilla.javascript.NativeJSON
import org.mozilla.javascript.RhinoException
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.Undefined
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

@Implements(WebView::class)
class RhinoWebView : ShadowWebView() {
  private var scope: Scriptable? = null

  @Implementation
  override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
    super.evaluateJavascript(script, callback)
    val rhino = Context.enter()
    val json =
      try {
        rhino.languageVersion = Context.VERSION_ES6
        val scope = scope ?: rhino.initStandardObjects().also { scope = it }
        val value = rhino.evaluateString(scope, script, "page", 1, null)
        if (value == null || value is Undefined) "null" else NativeJSON.stringify(rhino, scope, value, null, null) as? String ?: "null"
      } catch (e: RhinoException) {
        "null"
      } finally {
        Context.exit()
      }
    if (callback != null) Handler(Looper.getMainLooper()).post { callback.onReceiveValue(json) }
  }
}
