/*
 * Stand-in for the Google code scanner (Play services), which the onboarding's "Scan QR code"
 * button starts and which cannot be had here. It opens no camera: the code it reads is the system
 * property `scanner.code` (a setup code, as `openclaw qr` shows it, or a jarvis://pair link), handed
 * to the success listener on the main thread as the scanner hands a barcode: an [Event] whose
 * payload holds its raw text (a [Message]), which reads as that text. With no such property it fails, as the scanner does when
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
      if (code.isEmpty()) onFailure.onFailure(IllegalStateException("The code scanner is not available.")) else onSuccess.onSuccess(Event(Payload(Message(code))))
    }
  }
}

/** A scanned barcode as the pairing scan reads it: its payload holds the raw text. */
class Event(@JvmField val payload: Payload) {
  override fun toString() = (payload.value as Message).text.orEmpty()
}

class Payload(@JvmField val value: Any?)

/** A barcode's raw text. */
class Message(@JvmField val text: String?)
