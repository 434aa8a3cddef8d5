package unnamed

/**
 * A gateway the node can connect to. Manual and setup-code endpoints leave the discovery fields
 * null; their TLS choice is the stored `gateway.manual.tls`.
 */
data class GatewayEndpoint(
  @JvmField val stableId: String,
  @JvmField val name: String,
  @JvmField val host: String,
  @JvmField val port: Int,
  @JvmField val lanHost: String?,
  @JvmField val tailnetDns: String?,
  @JvmField val gatewayPort: Int?,
  @JvmField val canvasPort: Int?,
  @JvmField val tlsEnabled: Boolean,
  @JvmField val tlsFingerprint: String?,
)

/** What the node presents to the gateway: a stored token, a one-time bootstrap token or a password. */
data class GatewayCredentials(
  @JvmField val token: String?,
  @JvmField val bootstrapToken: String?,
  @JvmField val password: String?,
)
