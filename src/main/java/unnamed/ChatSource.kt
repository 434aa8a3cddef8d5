package unnamed

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/** The door the app talks to: the base URL in use, its status, and the search for one that answers. */
object ChatSource {
  /** The door now in use. */
  @JvmField val current = DoorLink()

  /** The address of the door that answered last, or null when none did. */
  @JvmField val doorStatus = MutableStateFlow<String?>(null)

  private val probe = OkHttpClient.Builder().connectTimeout(3, TimeUnit.SECONDS).readTimeout(3, TimeUnit.SECONDS).build()

  /** The first of [urls] whose door answers an HTTP request, normalized; null when none does. */
  suspend fun findReachableUrl(urls: List<String>): String? =
    withContext(Dispatchers.IO) {
      val found = urls.mapNotNull(UrlUtils::normalizeUrl).distinct().firstOrNull { url ->
        runCatching { probe.newCall(Request.Builder().url(url).build()).execute().close() }.isSuccess
      }
      doorStatus.value = found
      found
    }

  /** A door's state as the activity and the Screen tab read it. */
  class DoorLink {
    @JvmField val baseUrl = MutableStateFlow<String?>(null)

    /** baseUrl under its short name. */
    @JvmField val U = baseUrl

    /** baseUrl as the onboarding reads it: a known gateway to connect to. */
    @JvmField val pendingGatewayUrl = baseUrl
  }
}
