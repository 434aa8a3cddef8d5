package unnamed;

import android.speech.tts.TextToSpeech;

/** The web bridge as the voices task reads it: the text-to-speech engine it speaks with (null until the page first asks). */
public class TtsHolder {
    public volatile TextToSpeech engine;
}
