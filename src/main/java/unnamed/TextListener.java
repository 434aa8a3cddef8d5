package unnamed;

/** Takes a text the speech bridge hands on (TtsCallback kind 0). */
public interface TextListener {
    void onText(String text);
}
