package unnamed;

/** Limiter's companion; its serializer is LimiterSerializer. */
public final class LimiterCompanion {
}
