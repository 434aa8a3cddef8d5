/*
 * Sends a recorded audio file to the web view as rec-chunk messages, each with its seq, the chunk
 * total, a base64 slice, the whole file's size, duration and capped flag, then deletes the file.
 * If reading or sending throws, one rec message with state error and the exception text is sent
 * instead, and the file is still deleted.
 */
package unnamed;

import android.util.Base64;
import android.util.Log;

import java.io.File;

public final class AudioChunkSender implements Runnable {
   public AudioChunkSender(File file, WebViewBridge bridge, long durationMs, boolean capped) {
      this.file = file;
      this.bridge = bridge;
      this.durationMs = durationMs;
      this.capped = capped;
   }

   @Override
   public final void run() {
      File file = this.file;
      WebViewBridge bridge = this.bridge;
      long durationMs = this.durationMs;
      boolean capped = this.capped;

      try {
         byte[] bytes = FileUtils.readBytes(file);
         // The recording is sent in base64 chunks of 196608 bytes each.
         int total = (bytes.length + 196607) / 196608;

         for(int seq = 0; seq < total; ++seq) {
            // Since 196608 is a multiple of 3, every chunk except the last encodes without base64
            // padding.
            JsonEntry[] entries = new JsonEntry[]{new JsonEntry("seq", JsonBuilder.number(seq)), new JsonEntry("total", JsonBuilder.number(total)), new JsonEntry("b64", JsonBuilder.string(Base64.encodeToString(bytes, seq * 196608, Math.min(bytes.length, (seq + 1) * 196608) - seq * 196608, Base64.NO_WRAP))), new JsonEntry("mime", JsonBuilder.string("audio/ogg")), new JsonEntry("bytes", JsonBuilder.number(bytes.length)), new JsonEntry("durationMs", JsonBuilder.number(durationMs)), new JsonEntry("capped", JsonBuilder.bool(capped))};
            bridge.send("rec-chunk", entries);
         }
      } catch (Throwable e) {
         try {
            Log.w("JarvisWebView", "recorder read failed", e);
            JsonEntry[] entries = new JsonEntry[]{new JsonEntry("state", JsonBuilder.string("error")), new JsonEntry("message", JsonBuilder.string("The recording could not be read: " + e.getMessage()))};
            bridge.send("rec", entries);
         } finally {
            file.delete();
         }

         return;
      }

      file.delete();
   }

   public final File file;
   public final WebViewBridge bridge;
   public final long durationMs;
   public final boolean capped;
}
