package unnamed;

/** Receives the talk loop's speech events with the time they happened. */
public interface SpeechEventSink {
    void onEvent(SpeechEvent event, Long atMs);
}
