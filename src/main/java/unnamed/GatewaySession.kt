package unnamed

import ai.openclaw.app.NodeApp
import android.content.Context
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The node's link to its gateway, made once per process by NodeApp.getContainer(). Every flow
 * starts at its not-connected value. connect() opens a WebSocket (wss:// with TLS) and sends one
 * JSON frame presenting the node and its credentials; the gateway answers `hello` with its name,
 * version and the device credentials it grants, or `error`. A lost link is opened again after a
 * pause; a refused one is not. The chat.* frames go to the chat controller, which asks for the
 * history on each admission; talk.audio answers the Voice tab's talk.speak. The frames are written
 * down in stubs/gateway/GatewayStub.kt.
 */
class GatewaySession(val app: NodeApp, @JvmField val settings: AppSettings) {
  @JvmField val context: Context = app
  @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

  /** The chat with the gateway's agent (FlagSupplier 12 makes it). */
  @Suppress("UNCHECKED_CAST")
  val chat: ChatController by lazy(FlagSupplier(this, 12) as () -> ChatController)
  private val client = OkHttpClient.Builder().pingInterval(20, TimeUnit.SECONDS).build()
  private var lastEndpoint: GatewayEndpoint? = null
  private var lastCredentials: GatewayCredentials? = null

  /** The live link; OfflineCleanup takes it down, and its listener publishes the status. */
  @JvmField val link = OfflineManager { status -> markOffline(status) }

  private val _statusText = MutableStateFlow("Offline")
  @JvmField val statusText: MutableStateFlow<String> = _statusText
  private val _isConnected = MutableStateFlow(false)
  val isConnected: StateFlow<Boolean> = _isConnected
  private val _isNodeConnected = MutableStateFlow(false)
  val isNodeConnected: StateFlow<Boolean> = _isNodeConnected
  private val _isPaired = MutableStateFlow(false)
  val isPaired: StateFlow<Boolean> = _isPaired
  private val _gatewayServerName = MutableStateFlow<String?>(null)
  val gatewayServerName: StateFlow<String?> = _gatewayServerName
  private val _serverVersion = MutableStateFlow<String?>(null)
  val serverVersion: StateFlow<String?> = _serverVersion
  private val _remoteAddress = MutableStateFlow<String?>(null)
  val remoteAddress: StateFlow<String?> = _remoteAddress
  private val _mainSessionKey = MutableStateFlow("main")
  val mainSessionKey: StateFlow<String> = _mainSessionKey
  private val _seamColorArgb = MutableStateFlow(4279150057L)
  val seamColorArgb: StateFlow<Long> = _seamColorArgb
  private val _sessionForeground = MutableStateFlow(false)
  val sessionForeground: StateFlow<Boolean> = _sessionForeground

  /** A connection waiting for the user to trust the gateway; resumePendingRequest goes on with it. */
  @JvmField val pendingInvoke = MutableStateFlow<PendingInvoke?>(null)

  /** The commands the gateway invokes on this node; invokeEntry hands each `invoke` frame to them, and its `invoke-result` goes back. */
  @JvmField val commands = NodeCommands(this)
  @JvmField val invokeEntry = EventEntry { request -> commands.handle(request) }

  val cameraHudVisible: StateFlow<Boolean> = commands.cameraHud.map { it != null }.stateIn(scope, SharingStarted.Eagerly, false)
  val pendingDoor: StateFlow<String?> = MutableStateFlow(null)
  val discoveredDoors: StateFlow<List<String>> = MutableStateFlow(emptyList())
  val discoveryStatusText: StateFlow<String> = MutableStateFlow("Searching\u2026")
  val canvasUrl: StateFlow<String?> = commands.canvas.urlState
  val canvasUpdatedAtMs: StateFlow<Long> = MutableStateFlow(0L)

  private val _voiceMode = MutableStateFlow(if (settings.talkEnabled.value) VoiceMode.TalkMode else VoiceMode.Off)
  val voiceMode: StateFlow<VoiceMode> = _voiceMode
  val micIsListening: StateFlow<Boolean> get() = mic.isListening
  val micIsSending: StateFlow<Boolean> get() = mic.busyCell
  val micStatusText: StateFlow<String> = MutableStateFlow("Mic off")
  val micLiveTranscript: StateFlow<String?> get() = mic.liveTranscript
  val micQueueActive: StateFlow<Boolean> = MutableStateFlow(false)
  val micQueuedMessages: StateFlow<List<String>> get() = mic.queued
  val micConversation: StateFlow<List<VoiceConversationEntry>> get() = sharedState.conversation
  val micInputLevel: StateFlow<Float> get() = mic.level
  val talkIsListening: StateFlow<Boolean> get() = sharedState.listening
  val talkIsSpeaking: StateFlow<Boolean> get() = sharedState.speaking
  val talkStatusText: StateFlow<String> = MutableStateFlow("Off")

  val chatIsLoading get() = chat.chatIsLoading
  val chatIsStreaming get() = chat.chatIsStreaming
  val chatSessionKey get() = chat.chatSessionKey
  val chatSessionId get() = chat.chatSessionId
  val chatMessages get() = chat.chatMessages
  val chatError get() = chat.chatError
  val chatHealthOk get() = chat.chatHealthOk
  val chatThinkingLevel: StateFlow<String> = MutableStateFlow("off")
  val chatStreamingText get() = chat.chatStreamingText
  val chatPendingToolCalls get() = chat.chatPendingToolCalls
  val chatSessions: StateFlow<List<Any>> = MutableStateFlow(emptyList())
  val pendingRunCount get() = chat.pendingRunCount

  /** Tells the gateway, when connected, whether the app is in front. */
  fun setForeground(value: Boolean) {
    _sessionForeground.value = value
    link.socket?.send(buildJsonObject { put("type", "foreground"); put("value", value) }.toString())
  }

  /**
   * Sends a posted notification to the gateway while connected, to the forwarding session key or
   * else the gateway's main session; false when not connected (nothing is kept to send later).
   */
  fun sendNotification(packageName: String, title: String?, text: String?, postedAt: Long, key: String): Boolean {
    val sessionKey = settings.notificationForwardingSessionKey.value?.takeIf { it.isNotBlank() } ?: _mainSessionKey.value
    val frame = buildJsonObject {
      put("type", "notification")
      put("sessionKey", sessionKey)
      put("package", packageName)
      put("title", title)
      put("text", text)
      put("postedAt", postedAt)
      put("key", key)
    }
    return sendFrame(frame)
  }

  /** Sends [frame] to the gateway; false while the gateway has not admitted the node. */
  fun sendFrame(frame: JsonObject): Boolean = isConnected.value && link.socket?.send(frame.toString()) == true

  /** Switches the mic and Talk mode; persist stores whether Talk mode is on. */
  fun setVoiceMode(mode: VoiceMode, persist: Boolean) {
    _voiceMode.value = mode
    mic.setEnabled(mode == VoiceMode.ManualMic)
    talk.setEnabled(mode == VoiceMode.TalkMode)
    if (persist) settings.setTalkEnabled(mode == VoiceMode.TalkMode)
  }

  /** Drops any earlier link and connects to [endpoint]; the status follows the attempt. */
  fun connect(endpoint: GatewayEndpoint, credentials: GatewayCredentials) {
    lastEndpoint = endpoint
    lastCredentials = credentials
    scope.launch {
      OfflineCleanup(link, 1)()
      link.connection = endpoint
      link.job = scope.launch { keepLink(endpoint, credentials) }
    }
  }

  /** Connects again to the endpoint in use, if any, so a changed door list or token takes effect. */
  fun refreshGatewayConnection() {
    reconnectOperator()
  }

  /** Connects again to the last endpoint with the last credentials. */
  fun reconnectOperator() {
    val endpoint = lastEndpoint ?: return
    connect(endpoint, lastCredentials ?: GatewayCredentials(null, null, null))
  }

  /** A setup code brings new credentials: the device credentials kept from earlier connects are dropped. */
  fun onSetupCodeConnect() {
    val editor = settings.securePrefs.edit()
    settings.securePrefs.all.keys.filter { it.startsWith("gateway.deviceToken.") || it.startsWith("gateway.deviceAuth.") }.forEach(editor::remove)
    editor.apply()
  }

  /** onSetupCodeConnect under the onboarding's name. */
  fun resetAuth() = onSetupCodeConnect()

  /** Closes the connection; the status ends in "Offline". */
  fun disconnect() {
    lastEndpoint = null
    scope.launch { OfflineCleanup(link, 0)() }
  }

  /** Opens the link and opens it again after a loss, waiting longer each time, until refused. */
  private suspend fun keepLink(endpoint: GatewayEndpoint, credentials: GatewayCredentials) {
    var pauseMs = 1000L
    while (openLink(endpoint, credentials)) {
      _statusText.value = "Reconnecting\u2026"
      delay(pauseMs)
      pauseMs = (pauseMs * 2).coerceAtMost(30_000L)
    }
  }

  /** One link's life: false when the gateway refused the node, true when the link was lost. */
  private suspend fun openLink(endpoint: GatewayEndpoint, credentials: GatewayCredentials): Boolean {
    val tls = endpoint.tlsEnabled || (endpoint.stableId.startsWith("manual|") && settings.manualTls.value)
    val host = if (endpoint.host.contains(':')) "[${endpoint.host}]" else endpoint.host
    val events = Channel<Pair<String, String>>(Channel.UNLIMITED)
    _statusText.value = "Connecting\u2026"
    val socket =
      client.newWebSocket(
        Request.Builder().url("${if (tls) "wss" else "ws"}://$host:${endpoint.port}").build(),
        object : WebSocketListener() {
          override fun onOpen(webSocket: WebSocket, response: Response) { events.trySend("open" to "") }
          override fun onMessage(webSocket: WebSocket, text: String) { events.trySend("frame" to text) }
          override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(1000, null) }
          override fun onClosed(webSocket: WebSocket, code: Int, reason: String) { events.trySend("lost" to reason) }
          override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { events.trySend("lost" to (t.message ?: t.toString())) }
        },
      )
    link.socket = socket
    try {
      for ((kind, text) in events) {
        when (kind) {
          "open" -> socket.send(connectFrame(endpoint, credentials).toString())
          "frame" -> {
            val frame = runCatching { Json.parseToJsonElement(text).jsonObject }.getOrNull() ?: continue
            when (val type = frame.text("type")) {
              "hello" -> admitted(endpoint, frame)
              "invoke" -> invoke(frame)
              "talk.audio" -> frame.text("id")?.let { talkAudioWaits[it]?.complete(frame) }
              "error" -> {
                markOffline("Error: " + (frame.text("message") ?: "refused by the gateway"))
                socket.close(1000, null)
                return false
              }
              else -> if (type?.startsWith("chat.") == true) chat.handleFrame(frame)
            }
          }
          else -> {
            markOffline("Offline")
            return true
          }
        }
      }
      return true
    } finally {
      socket.cancel()
      link.socket = null
    }
  }

  private fun connectFrame(endpoint: GatewayEndpoint, credentials: GatewayCredentials): JsonObject =
    buildJsonObject {
      put("type", "connect")
      put("roles", buildJsonArray { add(kotlinx.serialization.json.JsonPrimitive("operator")); add(kotlinx.serialization.json.JsonPrimitive("node")) })
      put("instanceId", settings.instanceId.value)
      put("displayName", settings.displayName.value)
      put("platform", "android")
      put("auth", buildJsonObject {
        credentials.token?.let { put("token", it) }
        credentials.bootstrapToken?.let { put("bootstrapToken", it) }
        credentials.password?.let { put("password", it) }
        settings.loadCredentials(endpoint.stableId)?.let { put("deviceToken", it) }
      })
    }

  /** The gateway took the node: publish the link and keep the device credentials it granted. */
  private fun admitted(endpoint: GatewayEndpoint, hello: JsonObject) {
    val server = hello["server"]?.jsonObject
    val auth = hello["auth"]?.jsonObject
    val scopes = auth?.get("scopes")?.jsonArray?.mapNotNull { it.jsonPrimitive.contentOrNull }.orEmpty()
    auth?.text("deviceToken")?.let { token ->
      settings.storeCredentials(endpoint.stableId, token)
      val metadata = PersistedDeviceAuthMetadata(scopes, System.currentTimeMillis())
      settings.securePrefs.edit()
        .putString("gateway.deviceAuth.${endpoint.stableId}", Json.encodeToString(PersistedDeviceAuthMetadataSerializer.INSTANCE, metadata))
        .apply()
      _isPaired.value = true
    }
    _gatewayServerName.value = server?.text("name")
    _serverVersion.value = server?.text("version")
    _remoteAddress.value = "${endpoint.host}:${endpoint.port}"
    _mainSessionKey.value = hello.text("mainSessionKey") ?: "main"
    _isConnected.value = true
    _isNodeConnected.value = "node" in scopes
    _statusText.value = "Connected" + (_gatewayServerName.value?.let { " to $it" } ?: "")
    chat.onConnected()
  }

  /** An invoke frame: its command runs, and its result, whatever it is, goes back as an invoke-result (connectDoor). */
  private fun invoke(frame: JsonObject) {
    val id = frame.text("id") ?: return
    scope.launch {
      connectDoor(invokeEntry, id, frame.text("nodeId") ?: settings.instanceId.value, frame.text("command").orEmpty(), frame.text("paramsJSON"), frame.text("timeoutMs")?.toLongOrNull(), SuspendPipeline(link))
    }
  }

  /** The link is down: every connected flow goes back to its not-connected value. */
  private fun markOffline(status: String) {
    _isConnected.value = false
    _isNodeConnected.value = false
    _remoteAddress.value = null
    _gatewayServerName.value = null
    _serverVersion.value = null
    _statusText.value = status
    chat.onDisconnected()
    talkAudioWaits.values.forEach { it.complete(buildJsonObject { put("error", status) }) }
  }

  // ---- Voice (the Voice tab): Talk mode and the manual mic, and the gateway's talk audio.

  /** The operator link, as the voice managers watch it. */
  @JvmField val primaryChannel = GatewayChannel(isConnected)

  /** What both voice managers share and the Voice tab reads. */
  @JvmField val sharedState = TalkStateFlow()

  /** The settings under the name FlagSupplier reads them by. */
  @JvmField val prefs = settings

  /** Talk mode (FlagSupplier 11 makes it, on when it was left on) and the manual mic (14). */
  val talk: TalkModeManager by lazy { (FlagSupplier(this, 11).invoke() as TalkModeManager).also { it.speaker = settings.speakerEnabled } }
  val mic: TalkModeManager by lazy { FlagSupplier(this, 14).invoke() as TalkModeManager }

  val micEnabled: StateFlow<Boolean> get() = mic.enabledCell
  val talkEnabled: StateFlow<Boolean> get() = talk.enabledCell
  val micCooldown: StateFlow<Boolean> get() = mic.cooldown

  /** The voice error of the manager in use (Talk mode's while it is on, else the mic's), or null. */
  val voiceError: StateFlow<String?> by lazy {
    combine(voiceMode, talk.errorCell, mic.errorCell) { mode, talkError, micError -> if (mode == VoiceMode.TalkMode) talkError else micError }
      .stateIn(scope, SharingStarted.Eagerly, null)
  }

  private val talkAudioWaits = ConcurrentHashMap<String, CompletableDeferred<JsonObject>>()

  /**
   * Asks the gateway to speak request (talk.speak) and returns its talk.audio: the sample rate and
   * the PCM bytes. Throws the gateway's error, or when the link is down or lost.
   */
  suspend fun talkAudio(request: TalkSpeakRequest): Pair<Int, ByteArray> {
    val id = UUID.randomUUID().toString()
    val reply = CompletableDeferred<JsonObject>()
    talkAudioWaits[id] = reply
    try {
      val frame = buildJsonObject {
        put("type", "talk.speak")
        put("id", id)
        put("request", Json.encodeToJsonElement(TalkSpeakRequest.Companion.serializer(), request))
      }
      check(sendFrame(frame)) { "Not connected to a gateway" }
      val audio = withTimeout(30_000) { reply.await() }
      audio.text("error")?.let { error(it) }
      val format = audio.text("format").orEmpty()
      val rate = format.removePrefix("pcm_").toIntOrNull() ?: error("Unsupported talk audio format $format")
      return rate to Base64.getDecoder().decode(audio.text("audio").orEmpty())
    } finally {
      talkAudioWaits.remove(id)
    }
  }
}

/** The live gateway link: its job, its socket and the endpoint it serves; listener hears the status. */
class OfflineManager(val listener: (String) -> Unit) {
  @Volatile var job: Job? = null
  @Volatile var socket: WebSocket? = null
  @Volatile var connection: GatewayEndpoint? = null

  /** Takes the link down for good: closes the socket, then resets like a lost link. */
  suspend fun clearAll() {
    socket?.close(1000, "disconnect")
    OfflineCleanup(this, 1)()
  }
}

/** A connection held back until the user accepts the gateway's token. */
data class PendingInvoke(
  @JvmField val endpoint: GatewayEndpoint,
  @JvmField val token: String,
  @JvmField val credentials: GatewayCredentials,
)
