package unnamed;

import android.media.session.MediaSession;
import android.os.Bundle;

/**
 * The reader's media session buttons, as reader commands: rewind and fast-forward step a paragraph
 * like previous and next; the custom actions are slower and faster.
 */
public final class MediaCallback extends MediaSession.Callback {
    private static void command(String command) {
        JarvisReader.runOnMain(new ReaderCommandTask(1, JarvisReader.appContext, command, null));
    }

    @Override
    public void onPlay() {
        command("resume");
    }

    @Override
    public void onPause() {
        command("pause");
    }

    @Override
    public void onStop() {
        command("stop");
    }

    @Override
    public void onSkipToNext() {
        command("next");
    }

    @Override
    public void onSkipToPrevious() {
        command("prev");
    }

    @Override
    public void onFastForward() {
        command("next");
    }

    @Override
    public void onRewind() {
        command("prev");
    }

    @Override
    public void onCustomAction(String action, Bundle extras) {
        command(action);
    }
}
