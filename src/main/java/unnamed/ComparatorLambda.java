/*
 * Orders text-to-speech voices so the preferred one comes first.
 */
package unnamed;

import android.speech.tts.Voice;

import java.util.Comparator;

/** Kind 16: text-to-speech voices, the best quality first, then the quickest. */
public final class ComparatorLambda implements Comparator<Object> {
    public final int kind;

    public ComparatorLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        Voice a = (Voice) first;
        Voice b = (Voice) second;
        // The arguments are swapped so higher quality sorts first: a voice of quality 400 comes
        // before one of 300.
        int byQuality = Integer.compare(b.getQuality(), a.getQuality());
        // Ties on quality go to the voice with the lower latency.
        return byQuality != 0 ? byQuality : Integer.compare(a.getLatency(), b.getLatency());
    }
}
