package unnamed;

/** Intonation's companion; its serializer is IntonationSerializer. */
public final class IntonationCompanion {
}
