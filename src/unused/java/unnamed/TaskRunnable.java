package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;
import java.io.IOException;

/**
 * The library case moved out of the pending TaskRunnable; no job reaches it: 7 (androidx.javascriptengine
 * writing a script to its output stream).
 */
public final class TaskRunnable implements Runnable {
   @Override
   public final void run() {
      switch(this.kind) {
      case 7:
         byte[] data = (byte[])this.first;
         ParcelFileDescriptor.AutoCloseOutputStream stream = (ParcelFileDescriptor.AutoCloseOutputStream)this.second;

         try {
            stream.write(data);
            stream.flush();
         } catch (IOException e) {
            Log.e("JavaScriptEngineUtils", "Writing to outputStream failed", e);
         } finally {
            try {
               stream.close();
            } catch (IOException ignored) {
               // a failure while closing is ignored
            }
         }

         return;
      }
   }
}
