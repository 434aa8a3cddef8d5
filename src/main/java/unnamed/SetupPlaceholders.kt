package unnamed

/** The onboarding fields' placeholders: the gateway form's (GatewaySingletons). */
object SetupPlaceholders {
  @JvmField val setupCode = GatewaySingletons.setupCodePlaceholder

  @JvmField val host = GatewaySingletons.hostPlaceholder

  @JvmField val token = GatewaySingletons.tokenPlaceholder

  @JvmField val password = GatewaySingletons.passwordPlaceholder
}
