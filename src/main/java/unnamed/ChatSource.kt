package unnamed

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

/** The door the app talks to: the base URL in use, its status, and the search for one that answers. */
object ChatSource {
  /** The door now in use. */
  @JvmField val current = DoorLink()

  /** The address of the door that answered last, or null when none did. */
  @JvmField val doorStatus = MutableStateFlow<String?>(null)

  private val probe = OkHttpClient.Builder().connectTimeout(3, TimeUnit.SECONDS).readTimeout(3, TimeUnit.SECONDS).build()
  private val http = OkHttpClient()

  /** The first of [urls] whose door answers an HTTP request, normalized; null when none does. */
  suspend fun findReachableUrl(urls: List<String>): String? =
    withContext(Dispatchers.IO) {
      val found = urls.mapNotNull(UrlUtils::normalizeUrl).distinct().firstOrNull { isReachable(it) }
      doorStatus.value = found
      found
    }

  /** Whether the door at [url] answers an HTTP request. */
  suspend fun isReachable(url: String): Boolean =
    withContext(Dispatchers.IO) { runCatching { probe.newCall(Request.Builder().url(url).build()).execute().close() }.isSuccess }

  /** [findReachableUrl] over a list read as `List<*>`. */
  suspend fun firstReachable(urls: List<*>): String? = findReachableUrl(urls.filterIsInstance<String>())

  suspend fun findReachable(urls: List<String>): String? = findReachableUrl(urls)

  suspend fun discoverDoor(urls: List<String>): String? = findReachableUrl(urls)

  /** [isReachable] and the HTTP client, under the names the door file fetch calls. */
  suspend fun orbReachable(url: String): Boolean = isReachable(url)

  fun httpClient(): OkHttpClient = http

  /** GETs [path] from the door at [base] as [device]: the body on a 2xx answer, else null. */
  suspend fun fetchText(base: String, path: String, device: String): String? = get(base, path, device) { it.string() }

  /** [fetchText] under the pack check's name. */
  suspend fun fetch(base: String, path: String, device: String): String? = fetchText(base, path, device)

  /** GETs [path] from the door at [base] as [device]: the bytes on a 2xx answer, else null. */
  suspend fun fetchBytes(base: String, path: String, device: String): ByteArray? = get(base, path, device) { it.bytes() }

  private suspend fun <T> get(base: String, path: String, device: String, read: (ResponseBody) -> T): T? =
    withContext(Dispatchers.IO) {
      runCatching {
        http.newCall(Request.Builder().url(base + path).header("X-Jarvis-Device", device).build()).execute()
          .use { if (it.isSuccessful) read(it.body) else null }
      }.getOrNull()
    }

  /**
   * Makes [url] the door in use, as the Screen tab reaches it; the device [token] that goes with it
   * stays in the settings, where the door jobs read it.
   */
  @Suppress("UNUSED_PARAMETER")
  fun store(url: String, token: String) {
    current.baseUrl.value = url
  }

  /** A door's state as the activity and the Screen tab read it. */
  class DoorLink {
    @JvmField val baseUrl = MutableStateFlow<String?>(null)
  }
}
