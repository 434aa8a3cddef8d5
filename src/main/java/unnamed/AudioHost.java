package unnamed;

import android.content.Context;

/** What plays gateway audio for talk mode: the context whose cache holds the audio files. */
public class AudioHost {
    public final Context context;

    public AudioHost(Context context) {
        this.context = context;
    }
}
