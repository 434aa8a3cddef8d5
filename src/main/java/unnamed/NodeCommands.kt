/*
 * Serves node commands: handle checks the command's settings gate, parses the params and
 * dispatches by name to the device gateway, the camera, the canvas or the helpers below. Every
 * failure is an exception whose message begins with a code such as INVALID_REQUEST or
 * LOCATION_UNAVAILABLE, and a success is a ResultResponse carrying JSON text. The camera HUD flow
 * and the canvas controller are public and shared with the session. The canvas WebView is made on
 * the first canvas command, and a collector on scope then keeps its status and home data current.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.CancellationSignal
import android.provider.CalendarContract
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.JsonObject as JsonPayload
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The commands the gateway invokes on this node, each from its JSON params to a result: location,
 * contacts, photos, calendar, camera, canvas and door files. Camera commands need the Camera
 * setting and location.get the Location one (FeatureGate); an unknown command is an
 * INVALID_REQUEST. A command that throws fails with its message (GatewaySession's connectDoor).
 */
class NodeCommands(private val session: GatewaySession) {
  /**
   * The application context, used for system services, permission checks and the canvas WebView.
   */
  private val context: Context = session.app
  private val settings = session.settings
  private val device = DeviceDataGateway(context)

  /** Asks for the camera and microphone through the activity while one is there (ActivityCoroutine kind 4). */
  @JvmField val cameraPermissions = CameraPermissionHelper(context)

  /** The camera's HUD state while a snap or clip runs; the session's cameraHudVisible follows it. */
  @JvmField val cameraHud = MutableStateFlow<CameraHudState?>(null)
  /**
   * Shares the permission helper and HUD flow above, so capture progress shows through them.
   */
  private val camera = CameraCaptureManager(context, cameraPermissions, cameraHud)

  /** The canvas: an off-screen WebView, made on the first canvas command and driven from the main thread. */
  @JvmField val canvas = CanvasWebController()
  /**
   * Main-thread scope that outlives single commands; with SupervisorJob, one failed child does not
   * cancel the others. It holds the canvas status collector.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

  suspend fun handle(request: ConnectRequest): ResultResponse {
    // A missing command becomes empty, matches no branch and fails as unknown.
    val command = request.command.orEmpty()
    // The gate depends on the name alone: every camera.* name, known or not, needs Camera enabled.
    val gate =
      when {
        command.startsWith("camera.") -> FeatureGate.CameraEnabled
        command == "location.get" -> FeatureGate.LocationEnabled
        else -> FeatureGate.Always
      }
    // error throws IllegalStateException, and the caller reports its message.
    if (gate == FeatureGate.CameraEnabled && !settings.cameraEnabled.value) error("CAMERA_DISABLED: enable Camera in Settings")
    // Only Off blocks; WhileUsing passes.
    if (gate == FeatureGate.LocationEnabled && settings.locationMode.value == LocationMode.Off) error("LOCATION_DISABLED: enable Location in Settings")
    // Raw params text: the contact and photo commands parse it themselves, the rest go through
    // params.
    val json = request.paramsJson
    return when (command) {
      "contacts.search" -> device.queryContacts(json)
      "contacts.add" -> device.addContact(json)
      "photos.latest" -> device.fetchPhotos(json)
      "location.get" -> ok(location(params(json)))
      "calendar.events" -> ok(calendarEvents(params(json)))
      "camera.list" -> ok(buildJsonObject { put("devices", buildJsonArray { camera.list().forEach { add(it.toJson()) } }) })
      "camera.snap" -> ok(camera.snap(params(json)))
      "camera.clip" -> ok(camera.clip(params(json)))
      "canvas.navigate" -> {
        // invalid throws IllegalArgumentException with the INVALID_REQUEST prefix.
        val url = text(params(json), "url") ?: invalid("url required")
        withContext(Dispatchers.Main) { showCanvas().navigate(url) }
        // Reports the URL the controller now records, or its default when it has none.
        ok(buildJsonObject { put("url", canvas.currentUrl ?: canvas.defaultUrl) })
      }
      "canvas.eval" -> {
        val script = text(params(json), "javaScript") ?: invalid("javaScript required")
        ok(buildJsonObject { put("result", showCanvas().eval(script)) })
      }
      "canvas.snapshot" -> {
        val p = params(json)
        // An unparseable format makes the request invalid; a quality or maxWidth that is absent or
        // not a number becomes null.
        val snapshot = SnapshotParams(SnapshotFormat.fromRawValue(text(p, "format")) ?: invalid("format must be png or jpeg"), text(p, "quality")?.toDoubleOrNull(), text(p, "maxWidth")?.toIntOrNull())
        val base64 = showCanvas().snapshot(snapshot.format, snapshot.quality, snapshot.maxWidth)
        ok(buildJsonObject { put("format", snapshot.format.rawValue); put("base64", base64) })
      }
      "door.fetch" -> {
        val p = params(json)
        // The fetch result is the response payload itself, not wrapped by ok; a missing fileName
        // becomes empty.
        ResultResponse(true, fetchDoorFile(text(p, "path") ?: invalid("path required"), text(p, "fileName").orEmpty(), context), null)
      }
      else -> error("INVALID_REQUEST: unknown command '$command'")
    }
  }

  /**
   * A fix from the first enabled provider, network first unless precise location is on, within
   * timeoutMs (default 10000, 1 to 60000).
   */
  @SuppressLint("MissingPermission")
  private suspend fun location(params: JsonObject): JsonPayload {
    // For example, "0" gives 1, "120000" gives 60000, and an absent or non-numeric value gives
    // 10000.
    val timeoutMs = (text(params, "timeoutMs")?.toLongOrNull() ?: 10_000L).coerceIn(1L, 60_000L)
    val manager = context.getSystemService(LocationManager::class.java)!!
    // With precise location on, GPS is tried first; otherwise network is tried first.
    val providers =
      if (settings.locationPreciseEnabled.value) listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
      else listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)
    // Either the fine or the coarse permission is enough.
    val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
      .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
    if (!granted) error("LOCATION_PERMISSION_REQUIRED: grant Location permission")
    // The first enabled provider in that order; if none is enabled, the command fails at once.
    val provider = providers.firstOrNull { manager.isProviderEnabled(it) } ?: error("LOCATION_UNAVAILABLE: no providers available")
    // Cancelled when the coroutine is cancelled, such as on timeout, which ends the platform's
    // pending request.
    val signal = CancellationSignal()
    val location: Location =
      withTimeoutOrNull(timeoutMs) {
        suspendCancellableCoroutine { continuation ->
          continuation.invokeOnCancellation { signal.cancel() }
          // The fix arrives on the main executor, and LocationSink resumes the caller only while
          // it still waits.
          @Suppress("UNCHECKED_CAST")
          manager.getCurrentLocation(provider, signal, context.mainExecutor, LocationConsumer(LocationSink(continuation)) as java.util.function.Consumer<Location>)
        }
      } ?: error("LOCATION_UNAVAILABLE: no fix")
    // accuracy is in meters; time is the fix's UTC time in ms since the epoch.
    return buildJsonObject {
      put("latitude", location.latitude)
      put("longitude", location.longitude)
      put("accuracy", location.accuracy)
      put("provider", location.provider)
      put("time", location.time)
    }
  }

  /** The events overlapping startMs..endMs (default now and a week on), earliest first, at most limit (default 50, 1 to 500). */
  private fun calendarEvents(params: JsonObject): JsonPayload {
    // Checked before any params are read.
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
      error("CALENDAR_PERMISSION_REQUIRED: grant Calendar permission")
    }
    // Start defaults to now, and end to start plus 7 * 24 * 3600000 = 604800000 ms, one week.
    val startMs = text(params, "startMs")?.toLongOrNull() ?: System.currentTimeMillis()
    // limit is clamped: "0" gives 1, "1000" gives 500, absent gives 50.
    val request = CalendarEventsRequest(
      (text(params, "limit")?.toIntOrNull() ?: 50).coerceIn(1, 500),
      startMs,
      text(params, "endMs")?.toLongOrNull() ?: (startMs + 7 * 24 * 3_600_000L),
    )
    // An end equal to the start is rejected too.
    if (request.endMs <= request.startMs) invalid("endMs must be after startMs")
    // This column order fixes the indexes read below: 0 id, 1 title, 2 start, 3 end, 4 location, 5
    // all-day.
    val columns = arrayOf(CalendarContract.Events._ID, CalendarContract.Events.TITLE, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND, CalendarContract.Events.EVENT_LOCATION, CalendarContract.Events.ALL_DAY)
    val events = buildJsonArray {
      // Keeps events that start before end and end at or after start; an event with no end counts
      // only if it starts at or after start. A null cursor leaves the list empty, and use closes
      // the cursor.
      context.contentResolver.query(
        CalendarContract.Events.CONTENT_URI, columns,
        "${CalendarContract.Events.DTSTART} < ? AND (${CalendarContract.Events.DTEND} >= ? OR (${CalendarContract.Events.DTEND} IS NULL AND ${CalendarContract.Events.DTSTART} >= ?))",
        arrayOf(request.endMs.toString(), request.startMs.toString(), request.startMs.toString()), "${CalendarContract.Events.DTSTART} ASC",
      )?.use { cursor ->
        var count = 0
        // The count is checked after each move: with limit 2, rows one and two are added and the
        // check on row three stops the loop.
        while (cursor.moveToNext() && count++ < request.limit) {
          add(buildJsonObject {
            put("id", cursor.getLong(0).toString())
            put("title", cursor.getString(1))
            put("startMs", cursor.getLong(2))
            // An event with no end is reported as ending at its start.
            put("endMs", if (cursor.isNull(3)) cursor.getLong(2) else cursor.getLong(3))
            put("location", cursor.getString(4))
            // Any nonzero all-day value counts as true.
            put("allDay", cursor.getInt(5) != 0)
          })
        }
      }
    }
    return buildJsonObject { put("events", events) }
  }

  /** The canvas, its WebView made first if need be (sized by DefaultBounds, its debug status and home following the settings and the link). */
  private suspend fun showCanvas(): CanvasWebController =
    withContext(Dispatchers.Main) {
      // The WebView is made once; later calls return the controller as it is.
      if (canvas.webView == null) {
        val bounds = CanvasWebController.DefaultBounds
        val webView = WebView(context)
        // JavaScript is on so canvas.eval and page scripts can run.
        webView.settings.javaScriptEnabled = true
        webView.webViewClient =
          object : WebViewClient() {
            // Each finished page load applies the debug status and home data again.
            override fun onPageFinished(view: WebView, url: String?) {
              canvas.applyDebugStatus()
              canvas.renderHome()
            }
          }
        // The view is never attached to a window, so it is measured and laid out by hand at
        // DefaultBounds to give it a size to render and snapshot.
        webView.measure(View.MeasureSpec.makeMeasureSpec(bounds.width(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(bounds.height(), View.MeasureSpec.EXACTLY))
        webView.layout(0, 0, bounds.width(), bounds.height())
        // Set before load so the controller has a view to load into.
        canvas.webView = webView
        canvas.load()
        // Started once, together with the WebView: a change to any of the four flows updates the
        // controller's fields, then applies the status and home view again.
        scope.launch {
          combine(settings._canvasDebugStatusEnabled, session.statusText, session.remoteAddress, session.gatewayServerName) { enabled, status, address, server ->
            canvas.debugStatusEnabled = enabled
            canvas.statusText = status
            canvas.statusSubtext = address
            // The display name is read when a flow emits; the server name comes from the flow.
            canvas.homeJson = buildJsonObject { put("name", settings.displayName.value); put("gateway", server) }.toString()
          }.collect {
            canvas.applyDebugStatus()
            canvas.renderHome()
          }
        }
      }
      canvas
    }

  /**
   * A camera's fields as camera.list reports them.
   */
  private fun CameraDeviceInfo.toJson(): JsonPayload =
    buildJsonObject { put("id", cameraId); put("name", cameraName); put("position", position); put("deviceType", deviceType) }

  /**
   * A success with the payload's JSON text and no error.
   */
  private fun ok(payload: JsonPayload) = ResultResponse(true, payload.toString(), null)

  /**
   * Its return type Nothing lets callers use it after ?: for a missing value.
   */
  private fun invalid(message: String): Nothing = throw IllegalArgumentException("INVALID_REQUEST: $message")

  /** The params object: empty for none, INVALID_REQUEST for anything but an object. */
  private fun params(json: String?): JsonObject =
    if (json.isNullOrBlank()) JsonObject(LinkedHashMap<String, JsonElement>())
    else runCatching { JsonConversions.asObject(JsonCodec.Default.parseToElement(json)) }.getOrNull() ?: invalid("expected JSON object")
}
