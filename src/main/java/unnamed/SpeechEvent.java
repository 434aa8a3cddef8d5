package unnamed;

/** One event of the talk loop's speech recognizer or speaker, as SpeechEventSink receives it. */
public interface SpeechEvent {
}
