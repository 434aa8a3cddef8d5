package unnamed;

/** SpeechSettings's companion; its serializer is VoiceFxSpeechSerializer. */
public final class SpeechSettingsCompanion {
}
