package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * AppSettings as the onboarding's Connect handler declares it: the plain preferences and the
 * manual gateway endpoint. Each endpoint value is mirrored in a flow; `_name` is the one AppSettings
 * writes, `name` the same flow as the handler sets it.
 */
abstract class GatewaySettings(context: Context) {
  @JvmField val prefs: SharedPreferences = context.getSharedPreferences("openclaw.node", Context.MODE_PRIVATE)

  @JvmField val _manualEnabled = MutableStateFlow(prefs.getBoolean("gateway.manual.enabled", false))
  @JvmField val manualEnabled: tb4<Boolean> = tb4.of(_manualEnabled)
  @JvmField val _manualHost = MutableStateFlow(prefs.getString("gateway.manual.host", null) ?: "")
  @JvmField val manualHost: tb4<String> = tb4.of(_manualHost)
  @JvmField val _manualPort = MutableStateFlow(prefs.getInt("gateway.manual.port", 443))
  @JvmField val manualPort: tb4<Int> = tb4.of(_manualPort)
  @JvmField val _manualTls = MutableStateFlow(prefs.getBoolean("gateway.manual.tls", false))
  @JvmField val manualTls: tb4<Boolean> = tb4.of(_manualTls)

  /** Stores the gateway token. */
  abstract fun setGatewayToken(value: String)
}
