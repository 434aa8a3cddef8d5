package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Pauses the reader when the audio is about to become noisy (headphones unplugged). */
public final class NoisyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (JarvisReader.playing) {
            JarvisReader.pause(false);
        }
    }
}
