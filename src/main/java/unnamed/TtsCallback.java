package unnamed;

/**
 * The web bridge's callback as the reader holds it (JarvisReader.sender): send(text) hands the
 * reader's state to the page. The bridge's cases wait in src/pending; until they come in no
 * sender is set.
 */
public abstract class TtsCallback implements Callback {
    public final void send(String text) {
        invoke(text);
    }
}
