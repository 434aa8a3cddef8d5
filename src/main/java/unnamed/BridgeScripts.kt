package unnamed

/**
 * The script the door page gets at document start: `window.JarvisNative`, over the native port
 * (`__jarvisNativePort`, the web message listener). Each call posts one JSON message `{"t":...}`
 * to NativeSession; replies come back as JSON events `{"ev":...}` to the handlers given to `on`.
 */
object BridgeScripts {
  @JvmStatic
  fun documentStartScript(): String =
    """
    (function () {
      var port = window.__jarvisNativePort;
      if (!port || window.JarvisNative) return;
      var handlers = [];
      port.onmessage = function (e) {
        var ev;
        try { ev = JSON.parse(e.data); } catch (x) { return; }
        handlers.forEach(function (h) { h(ev); });
      };
      function post(t, fields) {
        var m = fields || {};
        m.t = t;
        port.postMessage(JSON.stringify(m));
      }
      window.JarvisNative = {
        on: function (h) { handlers.push(h); },
        share: function (text) { post('share', { text: text }); },
        copy: function (text) { post('copy', { text: text }); },
        voices: function () { post('voices'); },
        speak: function (text, voice, rate) { post('speak', { text: text, voice: voice, rate: rate }); },
        stopSpeaking: function () { post('speak', { stop: true }); },
        record: function (maxMs) { post('rec', { action: 'start', maxMs: maxMs }); },
        stopRecording: function () { post('rec', { action: 'stop' }); },
        read: function (list) { post('reader', { list: JSON.stringify(list) }); },
        reader: function (cmd, arg) { post('reader', { cmd: cmd, arg: arg }); },
        tab: function (name) { post('tab', { name: name }); }
      };
    })();
    """.trimIndent()
}
