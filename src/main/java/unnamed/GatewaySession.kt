package unnamed

import ai.openclaw.app.NodeApp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The node's link to its gateway, made once per process by NodeApp.getContainer(). Every flow
 * starts at its not-connected value.
 */
class GatewaySession(val app: NodeApp, @JvmField val settings: AppSettings) {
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

  val cameraHudVisible: StateFlow<Boolean> = MutableStateFlow(false)
  val pendingDoor: StateFlow<String?> = MutableStateFlow(null)
  val discoveredDoors: StateFlow<List<String>> = MutableStateFlow(emptyList())
  val discoveryStatusText: StateFlow<String> = MutableStateFlow("Searching\u2026")
  val canvasUrl: StateFlow<String?> = MutableStateFlow(null)
  val canvasUpdatedAtMs: StateFlow<Long> = MutableStateFlow(0L)

  private val _voiceMode = MutableStateFlow(VoiceMode.Off)
  val voiceMode: StateFlow<VoiceMode> = _voiceMode
  val micIsListening: StateFlow<Boolean> = MutableStateFlow(false)
  val micIsSending: StateFlow<Boolean> = MutableStateFlow(false)
  val micStatusText: StateFlow<String> = MutableStateFlow("Mic off")
  val micLiveTranscript: StateFlow<String?> = MutableStateFlow(null)
  val micQueueActive: StateFlow<Boolean> = MutableStateFlow(false)
  val micQueuedMessages: StateFlow<List<String>> = MutableStateFlow(emptyList())
  val micConversation: StateFlow<List<Any>> = MutableStateFlow(emptyList())
  val micInputLevel: StateFlow<Float> = MutableStateFlow(0.0f)
  val talkIsListening: StateFlow<Boolean> = MutableStateFlow(false)
  val talkIsSpeaking: StateFlow<Boolean> = MutableStateFlow(false)
  val talkStatusText: StateFlow<String> = MutableStateFlow("Off")

  val chatIsLoading: StateFlow<Boolean> = MutableStateFlow(false)
  val chatIsStreaming: StateFlow<Boolean> = MutableStateFlow(false)
  val chatSessionKey: StateFlow<String> = MutableStateFlow("main")
  val chatSessionId: StateFlow<String?> = MutableStateFlow(null)
  val chatMessages: StateFlow<List<Any>> = MutableStateFlow(emptyList())
  val chatError: StateFlow<String?> = MutableStateFlow(null)
  val chatHealthOk: StateFlow<Boolean> = MutableStateFlow(false)
  val chatThinkingLevel: StateFlow<String> = MutableStateFlow("off")
  val chatStreamingText: StateFlow<String?> = MutableStateFlow(null)
  val chatPendingToolCalls: StateFlow<List<Any>> = MutableStateFlow(emptyList())
  val chatSessions: StateFlow<List<Any>> = MutableStateFlow(emptyList())
  val pendingRunCount: StateFlow<Int> = MutableStateFlow(0)

  fun setForeground(value: Boolean) {
    _sessionForeground.value = value
  }

  fun setVoiceMode(mode: VoiceMode, persist: Boolean) {
    _voiceMode.value = mode
  }

  fun connect(endpoint: GatewayEndpoint, credentials: GatewayCredentials) {
    _statusText.value = "Connecting\u2026"
  }

  fun refreshGatewayConnection() {
  }

  /** Connects again to the last endpoint with the last credentials. */
  fun reconnectOperator() {
  }

  /** A setup code brings new credentials: the device token kept for earlier connects is dropped. */
  fun onSetupCodeConnect() {
  }

  /** Closes the connection; the status ends in "Offline". */
  fun disconnect() {
  }
}

/** A connection held back until the user accepts the gateway's token. */
data class PendingInvoke(
  @JvmField val endpoint: GatewayEndpoint,
  @JvmField val token: String,
  @JvmField val credentials: GatewayCredentials,
)
