package unnamed;

import android.content.Context;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * kind 0 parses key as a reading list and may start playback. Any other kind reports whether the
 * permission named by key is granted.
 */
public final class SpeechInitTask implements MainAction {
    public final int kind;
    public final Context context;
    public final String key;

    public SpeechInitTask(int kind, Context context, String key) {
        this.kind = kind;
        this.context = context;
        this.key = key;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        boolean z = false;
        String key = this.key;
        Context context = this.context;
        switch (i) {
            case 0:
                // Storing the application context avoids holding on to a shorter-lived caller
                // context.
                PlaybackService.appContext = context.getApplicationContext();
                PlaybackService service = PlaybackService.instance;
                JsonObject readingList = PlaybackService.parseReadingList(key);
                // If key does not parse, all playback state is left as it was.
                if (readingList != null) {
                    PlaybackService.docId = PlaybackService.stringField(readingList, "q");
                    PlaybackService.docName = PlaybackService.stringField(readingList, "doc");
                    PlaybackService.title = PlaybackService.stringField(readingList, "title");
                    PlaybackService.language = PlaybackService.stringField(readingList, "lang");
                    Float rate = DoubleParser.toFloatOrNull(PlaybackService.stringField(readingList, "rate"));
                    // rate is clamped to 0.5–2.5. For example, "3" gives 2.5, and a missing or
                    // non-numeric value gives 1.0.
                    PlaybackService.rate = rate != null ? Ranges.clamp(rate.floatValue(), 0.5F, 2.5F) : 1.0F;
                    ArrayList pages = PlaybackService.pages;
                    // Old pages are cleared before loading, so the new list replaces them rather
                    // than adding to them.
                    pages.clear();
                    PlaybackService.loadPages(readingList);
                    PlaybackService.autoContinue = PlaybackService.stringField(readingList, "more").equals("true");
                    PlaybackService.pageIndex = 0;
                    // epoch changes on every successful load, and pageIndex restarts at 0.
                    PlaybackService.epoch++;
                    PlaybackService.appendQueue(key, true);
                    // Playback starts only when pages were loaded or "more" is exactly "true".
                    if (!pages.isEmpty() || PlaybackService.autoContinue) {
                        PlaybackService.playing = true;
                        service.startPlayback();
                        PlaybackService.speakCurrent();
                    }
                }
                return Unit.INSTANCE;
            default:
                // True only when the check returns 0.
                return Boxing.box(Permissions.check(context, key) == 0 ? true : z);
        }
    }
}
