package unnamed

import ai.openclaw.app.NodeApp

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import java.net.URI
import java.util.Locale

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn

/**
 * Opts in for flatMapLatest, which the session-following flows use. sessionState goes from null to
 * a session once and is never replaced, so the ViewModel keeps at most one GatewaySession.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class NodeViewModel(application: Application) : AndroidViewModel(application), VoiceModeViewModel {
  /**
   * The cast throws ClassCastException unless the process's Application is a NodeApp, and settings
   * on the next line reads through it, so construction depends on that.
   */
  val app = application as NodeApp
  @JvmField val settings: AppSettings = app.runtimeConfig

  /**
   * Null until ensureSession runs; only ensureSession assigns it, and only while it is still null.
   */
  private val sessionState = MutableStateFlow<GatewaySession?>(null)
  /** The session once ensureSession made it, as the activity lends it its permission requests. */
  val currentSession: StateFlow<GatewaySession?> = sessionState
  /**
   * Last value given to setForeground, starting true; ensureSession applies it to a newly created
   * session, so a session made while in the background starts in that state.
   */
  private var foreground = true

  /**
   * Written only by sendChat: set when a send finds no connected session, cleared when a send goes
   * ahead.
   */
  private val internalErrorText = MutableStateFlow<String?>(null)
  @JvmField val errorText: tb4<String?> = tb4.of(internalErrorText)
  private val internalStatusMessage = MutableStateFlow<String?>(null)
  val statusMessage: StateFlow<String?> = internalStatusMessage
  private val internalPendingLink = MutableStateFlow<String?>(null)
  val pendingLink: StateFlow<String?> = internalPendingLink

  /**
   * False while there is no session, then follows that session's isConnected; eager sharing keeps
   * .value current even when no screen collects it.
   */
  val isConnected: StateFlow<Boolean> =
    sessionState
      .flatMapLatest { session -> session?.isConnected ?: flowOf(false) }
      .stateIn(viewModelScope, SharingStarted.Eagerly, false)

  /**
   * Each runtimeState field holds the initial value given here until ensureSession publishes a
   * session, then switches to that session's flow; these initial values are what screens show
   * before a session exists.
   */
  val gatewayServerName = runtimeState(null) { it.gatewayServerName }
  val cameraHudVisible = runtimeState(false) { it.cameraHudVisible }
  val sessionForeground = runtimeState(false) { it.sessionForeground }
  val pendingDoor = runtimeState(null) { it.pendingDoor }
  val discoveredDoors = runtimeState(emptyList()) { it.discoveredDoors }
  val discoveryStatusText = runtimeState("Searching\u2026") { it.discoveryStatusText }

  /**
   * Read straight from settings, so they carry stored values before any session exists; they are
   * the same flow objects as the forwarding fields further down, while the forwarding setters
   * write through ensureSession().settings.
   */
  val notificationForwardingEnabled = settings.notificationForwardingEnabled
  val notificationForwardingMode = settings.notificationForwardingMode
  val notificationForwardingPackages = settings.notificationForwardingPackages
  val notificationForwardingQuietHoursEnabled = settings.notificationForwardingQuietHoursEnabled
  val notificationForwardingQuietStart = settings.notificationForwardingQuietStart
  val notificationForwardingQuietEnd = settings.notificationForwardingQuietEnd
  val notificationForwardingMaxEventsPerMinute = settings.notificationForwardingMaxEventsPerMinute
  val notificationForwardingSessionKey = settings.notificationForwardingSessionKey

  // The flows the Settings screen reads, under the names it reads them by.
  @JvmField val instanceIdFlow = settings.instanceId
  @JvmField val displayNameFlow = settings.displayName
  @JvmField val cameraEnabledFlow = settings.cameraEnabled
  @JvmField val locationModeFlow = settings.locationMode
  @JvmField val locationPreciseFlow = settings.locationPreciseEnabled
  @JvmField val keepScreenOnFlow = settings.keepScreenOn
  @JvmField val canvasDebugStatusFlow = settings.canvasDebugStatusEnabled
  @JvmField val forwardingEnabledFlow = settings.notificationForwardingEnabled
  @JvmField val forwardingModeFlow = settings.notificationForwardingMode
  @JvmField val forwardingPackagesFlow = settings.notificationForwardingPackages
  @JvmField val quietHoursEnabledFlow = settings.notificationForwardingQuietHoursEnabled
  @JvmField val quietStartFlow = settings.notificationForwardingQuietStart
  @JvmField val quietEndFlow = settings.notificationForwardingQuietEnd
  @JvmField val maxEventsPerMinuteFlow = settings.notificationForwardingMaxEventsPerMinute
  @JvmField val sessionKeyFlow = settings.notificationForwardingSessionKey

  val isPaired = runtimeState(false) { it.isPaired }
  val isNodeConnected = runtimeState(false) { it.isNodeConnected }
  val statusText = runtimeState("Offline") { it.statusText }
  val pendingInvoke = runtimeState(null) { it.pendingInvoke }
  val remoteAddress = runtimeState(null) { it.remoteAddress }
  val serverVersion = runtimeState(null) { it.serverVersion }
  val seamColorArgb = runtimeState(4279150057L) { it.seamColorArgb }
  val mainSessionKey = runtimeState("main") { it.mainSessionKey }
  val canvasUrl = runtimeState(null) { it.canvasUrl }
  val canvasUpdatedAtMs = runtimeState(0L) { it.canvasUpdatedAtMs }

  /**
   * Plain settings flows: unlike the runtimeState fields they hold stored values from the start,
   * with or without a session.
   */
  val instanceId = settings.instanceId
  val displayName = settings.displayName
  val cameraEnabled = settings.cameraEnabled
  val locationMode = settings.locationMode
  val locationPreciseEnabled = settings.locationPreciseEnabled
  val keepScreenOn = settings.keepScreenOn
  val manualEnabled = settings.manualEnabled
  val manualHost = settings.manualHost
  val manualPort = settings.manualPort
  val manualTls = settings.manualTls
  val gatewayToken = settings.gatewayToken
  val gatewayBootstrapToken = settings.gatewayBootstrapToken
  val onboardingCompleted = settings.onboardingCompleted
  val speakerEnabled = settings.speakerEnabled
  val autoConnectEnabled = settings.autoConnectEnabled

  val voiceMode = runtimeState(VoiceMode.Off) { it.voiceMode }
  val micIsListening = runtimeState(false) { it.micIsListening }
  val micIsSending = runtimeState(false) { it.micIsSending }
  val micStatusText = runtimeState("Mic off") { it.micStatusText }
  val micLiveTranscript = runtimeState(null) { it.micLiveTranscript }
  val micQueueActive = runtimeState(false) { it.micQueueActive }
  val micQueuedMessages = runtimeState(emptyList()) { it.micQueuedMessages }
  val micConversation = runtimeState(emptyList()) { it.micConversation }
  val micInputLevel = runtimeState(0.0f) { it.micInputLevel }
  val talkIsListening = runtimeState(false) { it.talkIsListening }
  val talkIsSpeaking = runtimeState(false) { it.talkIsSpeaking }
  val chatIsLoading = runtimeState(false) { it.chatIsLoading }
  val chatIsStreaming = runtimeState(false) { it.chatIsStreaming }
  val talkStatusText = runtimeState("Off") { it.talkStatusText }
  val chatSessionKey = runtimeState("main") { it.chatSessionKey }
  val chatSessionId = runtimeState(null) { it.chatSessionId }
  val chatMessages = runtimeState(emptyList()) { it.chatMessages }
  val chatError = runtimeState(null) { it.chatError }
  val chatHealthOk = runtimeState(false) { it.chatHealthOk }
  val chatThinkingLevel = runtimeState("off") { it.chatThinkingLevel }
  val chatStreamingText = runtimeState(null) { it.chatStreamingText }
  val chatPendingToolCalls = runtimeState(emptyList()) { it.chatPendingToolCalls }
  val chatSessions = runtimeState(emptyList()) { it.chatSessions }
  val pendingRunCount = runtimeState(0) { it.pendingRunCount }

  // The Voice tab's: the mic on, Talk mode on, the mic's cooldown and the voice error.
  val micEnabled = runtimeState(false) { it.micEnabled }
  val talkEnabled = runtimeState(false) { it.talkEnabled }
  val micCooldown = runtimeState(false) { it.micCooldown }
  val voiceError = runtimeState(null) { it.voiceError }

  init {
    // Before onboarding no session is created here; setOnboardingCompleted(true) creates it later.
    if (onboardingCompleted.value) {
      ensureSession()
      // A stored manual gateway is connected at start while auto-connect is on and no link is up.
      if (settings.autoConnectEnabled.value && settings.manualEnabled.value && sessionState.value?.link?.connection == null) {
        connectManual("${if (settings.manualTls.value) "https" else "http"}://${settings.manualHost.value}:${settings.manualPort.value}")
      }
    }
  }

  val jarvisPaired = settings.jarvisPaired
  val gatewayUrls = settings.gatewayUrls

  val doorStatus = ChatSource.doorStatus

  /**
   * Public and mutable, and also exposed read-only as screenFlow; setScreen and applyPairingResult
   * write it, the latter resetting it to Tinker.
   */
  val screenState = MutableStateFlow(JarvisScreen.Tinker)

  val screenFlow: StateFlow<JarvisScreen> = screenState

  /**
   * Raised by one on each applyPairingResult, so collectors of revision see a new value after
   * every pairing even when the door list ends up the same.
   */
  private val internalPairingRevision = MutableStateFlow(0)
  val pairingRevisionFlow: StateFlow<Int> = internalPairingRevision

  private val internalErrorMessage = MutableStateFlow<String?>(null)
  val errorMessageFlow: StateFlow<String?> = internalErrorMessage

  /** The tab an intent or a verb asks the home screen to show; the home screen clears it. */
  @JvmField val requestedTab: tb4<HomeTab?> = tb4.of(MutableStateFlow(null))

  /** Text an ask intent hands to the chat box. */
  @JvmField val askPrompt: tb4<String?> = tb4.of(MutableStateFlow(null))

  /** The Screen tab's reload keys: the pairing revision and the stored doors. */
  @JvmField val revision: StateFlow<Int> = pairingRevisionFlow
  @JvmField val items: StateFlow<List<String>> = gatewayUrls

  /** The stored doors and the device token, as the door view reads them. */
  val outboxState: StateFlow<List<String>> get() = gatewayUrls
  val pairing: AppSettings get() = settings

  /** A pairing link's door record waiting for the user to accept it. */
  @JvmField val pendingPairing: tb4<DoorRecord?> = tb4.of(MutableStateFlow(null))

  /**
   * The flag is stored before ensureSession so a session created here starts with it; in the
   * background or before onboarding no session is created, and an existing one just gets the new
   * value.
   */
  fun setForeground(value: Boolean) {
    foreground = value
    val session = if (value && settings.onboardingCompleted.value) {
      ensureSession()
    } else {
      sessionState.value
    }
    session?.setForeground(value)
  }

  fun setCameraEnabled(value: Boolean) {
    // Each setter here persists with apply(), which writes asynchronously, then sets the settings'
    // flow so observers update at once instead of waiting on the preference file.
    val editor = settings.prefs.edit()
    editor.putBoolean("camera.enabled", value)
    editor.apply()
    settings._cameraEnabled.value = value
  }

  fun setLocationMode(mode: LocationMode) {
    val editor = settings.prefs.edit()
    editor.putString("location.enabledMode", mode.rawValue)
    editor.apply()
    settings._locationMode.value = mode
  }

  fun setLocationPreciseEnabled(value: Boolean) {
    val editor = settings.prefs.edit()
    editor.putBoolean("location.preciseEnabled", value)
    editor.apply()
    settings._locationPreciseEnabled.value = value
  }

  /** setLocationPreciseEnabled under the name the location permission's answer calls. */
  fun setPreciseLocation(value: Boolean) = setLocationPreciseEnabled(value)

  fun setMicEnabled(value: Boolean) {
    // Mic and Talk share one voice mode: turning either off asks for VoiceMode.Off whatever mode
    // is active, and the call creates the session if none exists.
    ensureSession().setVoiceMode(if (value) VoiceMode.ManualMic else VoiceMode.Off, true)
  }

  fun setGatewayPassword(value: String) {
    // Kept per instance id in secure prefs, trimmed; no flow holds it, so connectManual reads it
    // back on each connect, where a blank value becomes no password.
    val key = "gateway.password.${settings._instanceId.value}"
    val editor = settings.securePrefs.edit()
    editor.putString(key, value.trim())
    editor.apply()
  }

  fun setBootstrapToken(value: String) {
    // Written under the same per-instance key connectManual falls back to, and mirrored into the
    // flow connectManual checks first.
    val key = "gateway.bootstrapToken.${settings._instanceId.value}"
    val token = value.trim()
    val editor = settings.securePrefs.edit()
    editor.putString(key, token)
    editor.apply()
    settings._gatewayBootstrapToken.value = token
  }

  fun setOnboardingCompleted(value: Boolean) {
    if (value) {
      // The session is created before the flag is stored, so it already exists by the time
      // observers of onboardingCompleted see true.
      ensureSession()
    }
    val editor = settings.prefs.edit()
    editor.putBoolean("onboarding.completed", value)
    editor.apply()
    settings._onboardingCompleted.value = value
  }

  fun setScreen(screen: JarvisScreen) {
    screenState.value = screen
  }

  fun setNotificationForwardingMode(value: NotificationForwardingMode) {
    // Going through the session's settings means changing any forwarding option also creates the
    // session if there is none.
    val runtimeSettings = ensureSession().settings
    val editor = runtimeSettings.prefs.edit()
    editor.putString("notifications.forwarding.mode", value.rawValue)
    editor.apply()
    runtimeSettings._notificationForwardingMode.value = value
  }

  fun setNotificationForwardingEnabled(value: Boolean) {
    val runtimeSettings = ensureSession().settings
    val editor = runtimeSettings.prefs.edit()
    editor.putBoolean("notifications.forwarding.enabled", value)
    editor.apply()
    runtimeSettings._notificationForwardingEnabled.value = value
  }

  fun setNotificationForwardingQuietHours(quietStart: String, quietEnd: String, enabled: Boolean) {
    val runtimeSettings = ensureSession().settings
    val prefs = runtimeSettings.prefs
    // Turning quiet hours off stores only the flag; the earlier start and end stay stored for when
    // they are enabled again.
    if (!enabled) {
      val editor = prefs.edit()
      editor.putBoolean("notifications.forwarding.quietHoursEnabled", false)
      editor.apply()
      runtimeSettings._notificationForwardingQuietHoursEnabled.value = false
      return
    }
    // Both times must normalize, otherwise nothing is stored.
    val start = NotificationQuietHours.normalizeTime(quietStart) ?: return
    val end = NotificationQuietHours.normalizeTime(quietEnd) ?: return
    val editor = prefs.edit()
    // On this path enabled is always true, since the false case returned above.
    editor.putBoolean("notifications.forwarding.quietHoursEnabled", enabled)
    editor.putString("notifications.forwarding.quietStart", start)
    editor.putString("notifications.forwarding.quietEnd", end)
    editor.apply()
    runtimeSettings._notificationForwardingQuietHoursEnabled.value = enabled
    runtimeSettings._notificationForwardingQuietStart.value = start
    runtimeSettings._notificationForwardingQuietEnd.value = end
  }

  fun setNotificationForwardingPackages(value: Set<String>) {
    val runtimeSettings = ensureSession().settings
    val editor = runtimeSettings.prefs.edit()
    editor.putStringSet("notifications.forwarding.packages", value)
    editor.apply()
    runtimeSettings._notificationForwardingPackages.value = value
  }

  /** Stores the session key notifications go to, trimmed; a blank one means the gateway's main session. */
  fun setNotificationForwardingSessionKey(value: String?) {
    val runtimeSettings = ensureSession().settings
    // E.g. "  ops " becomes "ops", while "   " or null becomes null; putString with null removes
    // the key from SharedPreferences.
    val key = value?.trim()?.takeIf { it.isNotEmpty() }
    val editor = runtimeSettings.prefs.edit()
    editor.putString("notifications.forwarding.sessionKey", key)
    editor.apply()
    runtimeSettings._notificationForwardingSessionKey.value = key
  }

  fun setTalkEnabled(value: Boolean) {
    // As with the mic, off requests VoiceMode.Off regardless of which mode was active.
    ensureSession().setVoiceMode(if (value) VoiceMode.TalkMode else VoiceMode.Off, true)
  }

  /** Whether Talk mode speaks its replies; off also ends what is being spoken. */
  fun setSpeakerEnabled(value: Boolean) {
    val editor = settings.prefs.edit()
    editor.putBoolean("voice.speakerEnabled", value)
    editor.apply()
    settings._speakerEnabled.value = value
  }

  fun parsePairingLink(raw: String?): PairResult {
    // Candidates are the stored doors plus the built-in defaults; this only checks the link, and
    // nothing is stored until applyPairingResult.
    val candidates = settings.gatewayUrls.value + UrlUtils.DEFAULT_GATEWAYS

    val trimmed = raw?.trim().orEmpty()
    // The checks return early in this order: empty input, unparsable or non-pair URI, door, device
    // token, gateway token.
    if (trimmed.isEmpty()) return PairResult(error = "Paste the jarvis://pair link first.")

    val uri = kotlin.runCatching { URI(trimmed) }.getOrNull()
      ?: return PairResult(error = "That is not a jarvis://pair link.")
    // Scheme and host are compared exactly as the URI holds them.
    if (uri.scheme != "jarvis" || uri.host != "pair") {
      return PairResult(error = "That is not a jarvis://pair link.")
    }

    // The first occurrence of a query parameter wins; undecodable parts are skipped.
    val rawQuery = uri.rawQuery
    // E.g. door=a&device=x&door=b keeps door=a; a part without '=' such as flag maps to an empty
    // value, and empty parts from && are skipped.
    val params: Map<String, String> =
      if (rawQuery.isNullOrEmpty()) {
        emptyMap()
      } else {
        val map = LinkedHashMap<String, String>()
        for (part in rawQuery.split('&')) {
          if (part.isEmpty()) continue
          val i = part.indexOf('=')
          val key = UrlUtils.urlDecode(if (i < 0) part else part.substring(0, i)) ?: continue
          val value = if (i < 0) "" else UrlUtils.urlDecode(part.substring(i + 1)) ?: continue
          if (!map.containsKey(key)) {
            map[key] = value
          }
        }
        map
      }

    // A door outside the known list must be a tailnet address that is not a .ts.net name.
    val door = UrlUtils.normalizeUrl(params["door"])
      ?: return PairResult(error = "The link has no valid door address.")
    // Both sides are normalized, so a door matches a stored one written differently as far as
    // normalizeUrl makes them equal.
    val knownKeys = candidates.mapNotNull(UrlUtils::normalizeUrl)
    if (door !in knownKeys) {
      val host = UrlUtils.parseEndpoint(door)?.first
      // The host is lowercased with Locale.US and stripped of trailing dots before the tailnet
      // test.
      val hostLower = host?.lowercase(Locale.US)?.trimEnd('.')
      val isKnown =
        hostLower != null &&
          (
            (UrlUtils.isTailnetHost(hostLower) && !hostLower.trimEnd('.').endsWith(".ts.net", ignoreCase = true)) ||
              "".trim().trimStart('.').lowercase(Locale.US).takeIf { it.isNotEmpty() }?.let { hostLower.endsWith(".$it") } == true
            )
      if (!isKnown) {
        // The message names the host parsed from the door, or nothing when none was parsed.
        return PairResult(
          error = "The door must be a known door or a Tailscale 100.x address, not ${host ?: ""}.",
        )
      }
    }

    val device = params["device"].orEmpty().trim()
    // The device token is required and must match TOKEN_PATTERN; the gateway token is trimmed and
    // only has to match HEADER_VALUE_PATTERN.
    if (device.isEmpty()) return PairResult(error = "The link has no device token.")
    if (!UrlUtils.TOKEN_PATTERN.matches(device)) {
      return PairResult(error = "The device token in the link is malformed.")
    }
    val gw = params["gw"].orEmpty().trim()
    if (!UrlUtils.HEADER_VALUE_PATTERN.matches(gw)) {
      return PairResult(error = "The gateway token in the link is malformed.")
    }
    return PairResult(door = DoorRecord(door = door, deviceToken = device, gatewayToken = gw))
  }

  fun applyPairingResult(result: DoorRecord) {
    val door = result.door
    // The new door goes first and duplicates after normalizing are dropped, e.g. door D with
    // stored [A, D] gives [D, A]; stored entries that no longer normalize are discarded.
    val merged =
      (listOf(door) + settings.gatewayUrls.value)
        .mapNotNull(UrlUtils::normalizeUrl)
        .distinct()
    settings.setGatewayUrls(merged)
    // This refresh runs before the device and gateway tokens below are stored; connectManual at
    // the end connects again with the tokens as stored by then.
    ensureSession().refreshGatewayConnection()
    val deviceToken = result.deviceToken.trim()
    val secureEditor = settings.securePrefs.edit()
    secureEditor.putString("jarvis.device.token", deviceToken)
    secureEditor.apply()
    val editor = settings.prefs.edit()
    // Paired means a non-blank device token: the stored flag and its flow both come from the
    // trimmed token.
    editor.putBoolean("jarvis.paired", deviceToken.isNotEmpty())
    editor.apply()
    settings._jarvisPaired.value = deviceToken.isNotEmpty()
    settings.setGatewayToken(result.gatewayToken)
    screenState.value = JarvisScreen.Tinker
    internalPairingRevision.value = internalPairingRevision.value + 1

    connectManual(door)
  }

  fun connectManual(urlInput: String) {
    // Input that parseEndpoint rejects changes nothing: no preference is written and no connection
    // starts.
    val endpoint = UrlUtils.parseEndpoint(urlInput) ?: return

    val host = endpoint.first

    val port = endpoint.second

    val prefs = settings.prefs
    // Each of the four values gets its own editor and is then mirrored to its flow, keeping
    // preferences and flows in step field by field.
    val enabledEditor = prefs.edit()
    enabledEditor.putBoolean("gateway.manual.enabled", true)
    enabledEditor.apply()
    settings._manualEnabled.value = true

    val trimmedHost = host.trim()
    val hostEditor = prefs.edit()
    hostEditor.putString("gateway.manual.host", trimmedHost)
    hostEditor.apply()
    settings._manualHost.value = trimmedHost

    val portEditor = prefs.edit()
    portEditor.putInt("gateway.manual.port", port)
    portEditor.apply()
    settings._manualPort.value = port

    // TLS comes from the URL text, not from the parsed endpoint.
    val useTls = urlInput.startsWith("https://")
    val tlsEditor = prefs.edit()
    tlsEditor.putBoolean("gateway.manual.tls", useTls)
    tlsEditor.apply()
    settings._manualTls.value = useTls

    val session = ensureSession()

    // E.g. host Box.Lan and port 8080 give the id manual|box.lan|8080 and the name Box.Lan:8080.
    val id = "manual|${host.lowercase(Locale.ROOT)}|$port"
    val gatewayEndpoint = GatewayEndpoint(id, "$host:$port", host, port, null, null, null, null, false, null)

    val sessionSettings = session.settings
    val token = sessionSettings.loadGatewayToken()
    val bootstrapKey = "gateway.bootstrapToken.${sessionSettings._instanceId.value}"
    // The bootstrap token comes from the flow first; if that is blank it is read from secure
    // prefs, and a value found there is cached in the flow for the next connect.
    var bootstrapToken = sessionSettings._gatewayBootstrapToken.value.trim()
    if (bootstrapToken.isEmpty()) {
      bootstrapToken = sessionSettings.securePrefs.getString(bootstrapKey, null)?.trim() ?: ""
      if (bootstrapToken.isNotEmpty()) {
        sessionSettings._gatewayBootstrapToken.value = bootstrapToken
      }
    }
    val passwordKey = "gateway.password.${sessionSettings._instanceId.value}"
    // A blank password or bootstrap token is passed as null rather than as an empty string.
    val password = sessionSettings.securePrefs.getString(passwordKey, null)?.trim()?.takeIf { it.isNotEmpty() }
    session.connect(gatewayEndpoint, GatewayCredentials(token, bootstrapToken.takeIf { it.isNotEmpty() }, password))
  }

  /** For an https:// door, prefers the first known plain http:// door if there is one. */
  fun preferHttpDoor(url: String): String {
    if (url.startsWith("https://")) {
      return settings.gatewayUrls.value
        .mapNotNull(UrlUtils::normalizeUrl)
        .firstOrNull { it.startsWith("http://") }
        ?: url
    }
    return url
  }

  suspend fun connectReachableDoor(): String? {
    // Null when no stored door answers; then nothing connects.
    val reachable = ChatSource.findReachableUrl(settings.gatewayUrls.value) ?: return null
    val endpoint = UrlUtils.parseEndpoint(reachable)
    if (endpoint != null) {
      val host = endpoint.first
      val port = endpoint.second
      // Reconnecting is skipped when the reachable door is already the stored manual endpoint, and
      // happens only once a device token is stored; the reachable URL is returned even when no
      // connection started or it did not parse into an endpoint.
      val alreadyManual =
        settings.manualEnabled.value && settings.manualHost.value == host && settings.manualPort.value == port
      if (!alreadyManual && settings.loadDeviceToken() != null) {
        connectManual(reachable)
      }
    }
    return reachable
  }

  /** [connectReachableDoor] under the door view's name: the door that answers, or null. */
  suspend fun refreshGatewayConnection(): String? = connectReachableDoor()

  fun markOffline() {
    // Without a session nothing happens; with one, only the pending invoke and the status text
    // change.
    val session = sessionState.value ?: return
    session.pendingInvoke.value = null
    session.statusText.value = "Offline"
  }

  fun resumePendingRequest() {
    val session = sessionState.value ?: return
    val pending = session.pendingInvoke.value ?: return
    // Cleared before connecting, so a later call finds nothing pending and does not connect with
    // the same request again.
    session.pendingInvoke.value = null
    // The pending token is stored under the endpoint's stable id before the connection uses the
    // pending credentials.
    session.settings.storeCredentials(pending.endpoint.stableId, pending.token)
    session.connect(pending.endpoint, pending.credentials)
  }

  /**
   * Sends a chat message with its images and says whether it went out: with nothing to send
   * nothing happens; without a connected gateway the error line says so.
   */
  fun sendChat(text: String, attachments: List<ImageAttachment>): Boolean {
    // E.g. blank text with one image still sends, its text trimmed to an empty string.
    if (text.isBlank() && attachments.isEmpty()) return false
    val session = sessionState.value
    // Reads the session's own flow directly, not the isConnected field above.
    if (session == null || !session.isConnected.value) {
      internalErrorText.value = "Not connected to a gateway"
      return false
    }
    internalErrorText.value = null
    // True only when chat.send returns a value; a null result still leaves the error text cleared.
    return session.chat.send(text.trim(), attachments) != null
  }

  /** Follows a flow of the current session, or holds [initial] while there is none. */
  private fun <T> runtimeState(initial: T, selector: (GatewaySession) -> StateFlow<T>): StateFlow<T> =
    sessionState
      .flatMapLatest { session -> session?.let(selector) ?: flowOf(initial) }
      .stateIn(viewModelScope, SharingStarted.Eagerly, initial)

  /** The session, as the notification settings reach it (ensureSession). */
  fun notifications(): GatewaySession = ensureSession()

  /**
   * Creates the session at most once, from the app's container. The stored foreground flag is
   * applied before it is published, and publishing switches every runtimeState field and
   * isConnected over to it; whichever caller runs first, init, a setter or the onboarding, creates
   * it.
   */
  fun ensureSession(): GatewaySession {
    val existing = sessionState.value
    if (existing != null) return existing
    val session = app.getContainer()
    session.setForeground(foreground)
    sessionState.value = session
    return session
  }

  /** ensureSession under the onboarding's name. */
  fun session(): GatewaySession = ensureSession()

  /** setGatewayPassword under the onboarding's name. */
  fun setPassword(value: String) = setGatewayPassword(value)

  /** connectManual and preferHttpDoor under the names the onboarding's Connect handler calls. */
  fun connectManualGateway(url: String) = connectManual(url)

  fun resolveGatewayUrl(url: String): String = preferHttpDoor(url)
}
