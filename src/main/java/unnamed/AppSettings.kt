package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The node's settings, loaded from SharedPreferences at start: plain ones in `openclaw.node`,
 * tokens and passwords in `openclaw.secure`. Each is mirrored in a flow; a `_name` flow is the
 * writable side that setters update after storing the value.
 */
class AppSettings(context: Context) : GatewaySettings(context) {
  @JvmField val securePrefs: SharedPreferences = context.getSharedPreferences("openclaw.secure", Context.MODE_PRIVATE)

  @JvmField val _instanceId = MutableStateFlow(
    prefs.getString("node.instanceId", null)
      ?: UUID.randomUUID().toString().also { prefs.edit().putString("node.instanceId", it).apply() },
  )
  @JvmField val instanceId: StateFlow<String> = _instanceId
  @JvmField val _displayName = MutableStateFlow(prefs.getString("node.displayName", null) ?: Build.MODEL)
  @JvmField val displayName: tb4<String> = tb4.of(_displayName)
  @JvmField val _cameraEnabled = MutableStateFlow(prefs.getBoolean("camera.enabled", true))
  @JvmField val cameraEnabled: StateFlow<Boolean> = _cameraEnabled
  @JvmField val _locationMode = MutableStateFlow(LocationMode.fromRawValue(prefs.getString("location.enabledMode", null)))
  @JvmField val locationMode: StateFlow<LocationMode> = _locationMode
  @JvmField val _locationPreciseEnabled = MutableStateFlow(prefs.getBoolean("location.preciseEnabled", true))
  @JvmField val locationPreciseEnabled: StateFlow<Boolean> = _locationPreciseEnabled
  @JvmField val _keepScreenOn = MutableStateFlow(prefs.getBoolean("screen.preventSleep.v2", false))
  @JvmField val keepScreenOn: StateFlow<Boolean> = _keepScreenOn
  /** keepScreenOn's writable side under the name the Settings switch stores it by. */
  @JvmField val preventSleep: MutableStateCell<Boolean> = MutableStateCell.of(_keepScreenOn)
  @JvmField val _canvasDebugStatusEnabled = MutableStateFlow(prefs.getBoolean("canvas.debugStatusEnabled", false))
  @JvmField val canvasDebugStatusEnabled: MutableStateCell<Boolean> = MutableStateCell.of(_canvasDebugStatusEnabled)
  @JvmField val _speakerEnabled = MutableStateFlow(prefs.getBoolean("voice.speakerEnabled", true))
  @JvmField val speakerEnabled: StateFlow<Boolean> = _speakerEnabled
  @JvmField val _onboardingCompleted = MutableStateFlow(prefs.getBoolean("onboarding.completed", false))
  @JvmField val onboardingCompleted: StateFlow<Boolean> = _onboardingCompleted

  // The manual endpoint's states under the names the connect action stores them by.
  @JvmField val manualEnabledState = manualEnabled
  @JvmField val manualHostState = manualHost
  @JvmField val manualPortState = manualPort
  @JvmField val manualTlsState = manualTls
  @JvmField val _autoConnectEnabled = MutableStateFlow(prefs.getBoolean("gateway.autoConnect", true))
  @JvmField val autoConnectEnabled: StateFlow<Boolean> = _autoConnectEnabled
  @JvmField val _gatewayToken = MutableStateFlow(loadGatewayToken().orEmpty())
  @JvmField val gatewayToken: StateFlow<String> = _gatewayToken
  @JvmField val _gatewayBootstrapToken =
    MutableStateFlow(securePrefs.getString("gateway.bootstrapToken.${_instanceId.value}", null).orEmpty())
  @JvmField val gatewayBootstrapToken: StateFlow<String> = _gatewayBootstrapToken

  @JvmField val _jarvisPaired = MutableStateFlow(prefs.getBoolean("jarvis.paired", false))
  @JvmField val jarvisPaired: StateFlow<Boolean> = _jarvisPaired
  @JvmField val _gatewayUrls = MutableStateFlow(
    prefs.getString("jarvis.doors", null).orEmpty().split('\n').filter { it.isNotBlank() },
  )
  @JvmField val gatewayUrls: StateFlow<List<String>> = _gatewayUrls
  /** The door list under the name the onboarding's Connect handler reads it by. */
  @JvmField val recentGateways = gatewayUrls

  @JvmField val _notificationForwardingEnabled = MutableStateFlow(prefs.getBoolean("notifications.forwarding.enabled", false))
  @JvmField val notificationForwardingEnabled: MutableStateCell<Boolean> = MutableStateCell.of(_notificationForwardingEnabled)
  @JvmField val _notificationForwardingMode =
    MutableStateFlow(NotificationForwardingMode.fromRawValue(prefs.getString("notifications.forwarding.mode", null)))
  @JvmField val notificationForwardingMode: StateFlow<NotificationForwardingMode> = _notificationForwardingMode
  @JvmField val _notificationForwardingPackages =
    MutableStateFlow(prefs.getStringSet("notifications.forwarding.packages", null)?.toSet() ?: emptySet())
  @JvmField val notificationForwardingPackages: StateFlow<Set<String>> = _notificationForwardingPackages
  @JvmField val _notificationForwardingQuietHoursEnabled =
    MutableStateFlow(prefs.getBoolean("notifications.forwarding.quietHoursEnabled", false))
  @JvmField val notificationForwardingQuietHoursEnabled: StateFlow<Boolean> = _notificationForwardingQuietHoursEnabled
  @JvmField val _notificationForwardingQuietStart =
    MutableStateFlow(prefs.getString("notifications.forwarding.quietStart", null) ?: "22:00")
  @JvmField val notificationForwardingQuietStart: StateFlow<String> = _notificationForwardingQuietStart
  @JvmField val _notificationForwardingQuietEnd =
    MutableStateFlow(prefs.getString("notifications.forwarding.quietEnd", null) ?: "07:00")
  @JvmField val notificationForwardingQuietEnd: StateFlow<String> = _notificationForwardingQuietEnd
  @JvmField val _notificationForwardingMaxEventsPerMinute =
    MutableStateFlow(prefs.getInt("notifications.forwarding.maxEventsPerMinute", 20))
  @JvmField val notificationForwardingMaxEventsPerMinute: StateFlow<Int> = _notificationForwardingMaxEventsPerMinute
  @JvmField val maxEventsState: tb4<Int> = tb4.of(_notificationForwardingMaxEventsPerMinute)
  @JvmField val _notificationForwardingSessionKey =
    MutableStateFlow(prefs.getString("notifications.forwarding.sessionKey", null))
  @JvmField val notificationForwardingSessionKey: StateFlow<String?> = _notificationForwardingSessionKey

  /** setGatewayUrls under the name the Settings door card saves the list by. */
  fun setDoorAddresses(urls: List<String>) = setGatewayUrls(urls)

  /** Stores the door list, one normalized address a line. */
  fun setGatewayUrls(urls: List<String>) {
    prefs.edit().putString("jarvis.doors", urls.joinToString("\n")).apply()
    _gatewayUrls.value = urls
  }

  /** setGatewayToken under the connect action's name. */
  fun saveToken(value: String) = setGatewayToken(value)

  /** setGatewayToken under the onboarding's name. */
  fun setToken(value: String) = setGatewayToken(value)

  /** Stores the gateway token, trimmed, under this instance. */
  override fun setGatewayToken(value: String) {
    val token = value.trim()
    securePrefs.edit().putString("gateway.token.${_instanceId.value}", token).apply()
    _gatewayToken.value = token
  }

  /** The stored gateway token, or null when none or a blank one is stored. */
  fun loadGatewayToken(): String? =
    securePrefs.getString("gateway.token.${_instanceId.value}", null)?.trim()?.takeIf { it.isNotEmpty() }

  /** The door device token that pairing stored, or null. */
  fun loadDeviceToken(): String? =
    securePrefs.getString("jarvis.device.token", null)?.trim()?.takeIf { it.isNotEmpty() }

  /** Keeps the device token a gateway granted, under the gateway's stable id. */
  fun storeCredentials(stableId: String, token: String) {
    securePrefs.edit().putString("gateway.deviceToken.$stableId", token).apply()
  }

  /** The device token a gateway granted earlier under its stable id, or null. */
  fun loadCredentials(stableId: String): String? = securePrefs.getString("gateway.deviceToken.$stableId", null)

  /** [loadDeviceToken] under the names the door jobs call it by. */
  fun deviceId(): String? = loadDeviceToken()

  fun pairedDevice(): String? = loadDeviceToken()

  /** [gatewayUrls], the stored door list, under the names the door jobs read it by. */
  @JvmField val doorAddresses = gatewayUrls
  @JvmField val doorUrls = gatewayUrls

  /** [loadDeviceToken] and [gatewayUrls] under the names the pack check calls them by. */
  fun pairingToken(): String? = loadDeviceToken()

  @JvmField val doorList = gatewayUrls

  init {
    INSTANCE = this
  }

  companion object {
    /** The settings the app made last, for the parts that have no other way to them. */
    @JvmField @Volatile var INSTANCE: AppSettings? = null
  }

  /** [loadDeviceToken] under the name the door file fetch calls it by. */
  fun pairedDeviceId(): String? = loadDeviceToken()

  /** Talk mode on or off, as the Voice tab left it; the session starts Talk mode with it. */
  @JvmField val _talkEnabled = MutableStateFlow(prefs.getBoolean("talk.enabled", false))
  @JvmField val talkEnabled: StateFlow<Boolean> = _talkEnabled

  fun setTalkEnabled(value: Boolean) {
    prefs.edit().putBoolean("talk.enabled", value).apply()
    _talkEnabled.value = value
  }

  /** [loadDeviceToken] under the name the Screen tab's door view calls (pairing.currentToken()). */
  fun currentToken(): String? = loadDeviceToken()
}
