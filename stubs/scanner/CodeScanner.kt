/*
 * Stand-in for the Google code scanner (Play services), which the onboarding's "Scan QR code"
 * button starts and which cannot be had here. It opens no camera: the code it reads is the system
 * property `scanner.code` (a setup code, as `openclaw qr` shows it), handed to the success listener
 * on the main thread, as the scanner does. With no such property it fails, as the scanner does when
 * it cannot start, and calls the failure listener instead. It builds with the app.
 */
package stubs.scanner

import android.content.Context
import android.os.Handler
import android.os.Looper
import unnamed.FailureListener
import unnamed.SuccessListener

object CodeScanner {
  /** Scans one code: its text goes to [onSuccess], a failure to start to [onFailure]. */
  @JvmStatic
  fun startScan(context: Context, onSuccess: SuccessListener, onFailure: FailureListener) {
    val code = System.getProperty("scanner.code", "").trim()
    Handler(Looper.getMainLooper()).post {
      if (code.isEmpty()) onFailure.onFailure(IllegalStateException("The code scanner is not available.")) else onSuccess.onSuccess(code)
    }
  }
}
