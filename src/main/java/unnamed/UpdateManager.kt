package unnamed

import ai.openclaw.app.NodeApp
import android.content.Context
import android.util.Log
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.coroutines.executeAsync
import org.json.JSONObject

/** Where the self-update stands: nothing to tell ([NONE]), the installer handed the build ([ReadyStatus]), or an [ErrorStatus]. */
sealed class UpdateStatus {
  private object None : UpdateStatus()

  companion object {
    @JvmField val NONE: UpdateStatus = None
  }
}

object ReadyStatus : UpdateStatus()

data class ErrorStatus(@JvmField val message: String) : UpdateStatus()

/** A build newer than this one, downloaded to [file]. */
class UpdateInfo(@JvmField val version: Int, @JvmField val file: File)

/** Self-update: fetches the door's latest build of the app when it is newer than this one. */
object UpdateManager {
  private const val TAG = "JarvisUpdate"
  private const val BUILD = 470813

  @JvmField val statusState: MutableStateCell<UpdateStatus> = MutableStateCell.of(MutableStateFlow(UpdateStatus.NONE))

  /** The newer build's version once one was fetched (TaskDispatcher 21 stores it); Settings shows it. */
  @JvmField val newerVersion: StateHolder = StateUtils.mutableStateOf(null)

  private val lock = Mutex()

  /**
   * Downloads the door's latest build to cacheDir/updates/ when its version is above this build's;
   * null when it is not, or when the fetch failed (then the status is the error). One at a time.
   */
  suspend fun fetchLatest(context: Context): UpdateInfo? =
    lock.withLock {
      withContext(Dispatchers.IO) {
        try {
          val settings = (context.applicationContext as NodeApp).runtimeConfig
          val token = settings.pairedDevice() ?: error("not paired with a door")
          var base = ChatSource.current.baseUrl.value
          if (base != null && !ChatSource.isReachable(base)) base = null
          base = base ?: ChatSource.findReachable(settings.doorUrls.value) ?: error("door not reachable")
          val latest = JSONObject(ChatSource.fetchText(base, "/door/app/latest.json", token) ?: error("latest build not readable"))
          val version = latest.getInt("version")
          if (version <= BUILD) {
            Log.i(TAG, "no newer build: the door's $version is not above $BUILD")
            return@withContext null
          }
          val name = latest.getString("file")
          val file = File(File(context.cacheDir, "updates").apply { mkdirs() }, name)
          val request = Request.Builder().url("$base/door/app/builds/$name").header("X-Jarvis-Device", token).build()
          ChatSource.httpClient().newCall(request).executeAsync().use { response ->
            if (!response.isSuccessful) error("HTTP ${response.code}")
            file.outputStream().use { response.body.byteStream().copyTo(it) }
          }
          Log.i(TAG, "downloaded build $version (${file.length()} bytes)")
          UpdateInfo(version, file)
        } catch (e: Exception) {
          Log.w(TAG, "update: ${e.message}")
          statusState.value = ErrorStatus(e.message ?: e.toString())
          null
        }
      }
    }
}
