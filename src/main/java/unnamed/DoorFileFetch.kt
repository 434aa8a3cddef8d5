/*
 * downloads one file from the paired door over HTTP and saves it in the download folder under a
 * checked plain name, returning its name and size as JSON; it writes to a temporary file first,
 * then renames it into place.
 */
package unnamed

import ai.openclaw.app.NodeApp
import android.content.Context
import android.net.Uri
import android.os.PowerManager
import java.io.File
import java.io.FileOutputStream
import okhttp3.Request
import okhttp3.coroutines.executeAsync
import org.json.JSONObject

// pulls a file from the door by its path, downloaded as a plain file into the
// download folder, never opened by the phone; returns the saved name and size
// as JSON
suspend fun fetchDoorFile(path: String, fileName: String, appContext: Context): String {
  if (!path.startsWith("/") || path.startsWith("//")) {
    throw IllegalArgumentException("a path on the door is required, starting with /")
  }
  val name =
    fileName.ifBlank {
      // with no name given it is taken from the path, e.g. "/a/My%20Report.pdf?x=1" gives "My
      // Report.pdf".
      val question = path.indexOf('?')
      val bare = if (question == -1) path else path.substring(0, question)
      val slash = bare.lastIndexOf('/')
      Uri.decode(if (slash == -1) bare else bare.substring(slash + 1))
    }
  // checked after decoding, since "%2F" decodes to a slash; refusing "/", "." and ".." keeps the
  // file inside the download folder.
  if (name.isBlank() || name.contains('/') || name == "." || name == "..") {
    throw IllegalArgumentException("plain file name required")
  }
  val context = appContext.applicationContext
  // throws ClassCastException if the application context is not a NodeApp.
  val runtime = (context as NodeApp).runtimeConfig
  val deviceId = runtime.pairedDeviceId() ?: error("not paired with a door")
  val folder = StorageFiles.getDownloadFolder(context)
  val wakeLock =
    (context.getSystemService(Context.POWER_SERVICE) as PowerManager).run {
      newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "jarvis:files-fetch").apply {
        // the wake lock ends on its own after 10 minutes (600000 ms) even if it is never released.
        acquire(10 * 60 * 1000L)
      }
    }
  // the hidden ".part" file keeps a half-written download out from under the real name.
  val part = File(folder, ".$name.part")
  try {
    // tries the current base URL first, then the first reachable configured door URL.
    val reachable = ChatSource.current.baseUrl.value?.takeIf { ChatSource.orbReachable(it) }
    val base = reachable ?: run {
      val servers = runtime.doorUrls.value
      ChatSource.firstReachable(servers)
    } ?: error("door not reachable")
    val builder = Request.Builder()
    builder.url("$base$path")
    builder.header("X-Jarvis-Device", deviceId)
    builder.get()
    val request = builder.build()
    val call = ChatSource.httpClient().newCall(request)
    call.executeAsync().use { response ->
      if (!response.isSuccessful) error("the door answered ${response.message}")
      FileOutputStream(part).use { output ->
        response.body.source().inputStream().copyTo(output)
      }
    }
    val target = File(folder, name)
    // a deletion that fails stops the save before the rename is attempted.
    if (target.exists() && !target.delete()) error("cannot replace $name")
    if (!part.renameTo(target)) error("cannot save $name")
    return JSONObject()
      .put("name", target.name)
      .put("size", target.length())
      .toString()
  } finally {
    // after a successful rename there is nothing left to delete; after a failure this removes the
    // partial download.
    part.delete()
    if (wakeLock.isHeld) wakeLock.release()
  }
}
