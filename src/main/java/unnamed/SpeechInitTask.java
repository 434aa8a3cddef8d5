/*
 * Runs one of two jobs when called, picked by kind. Kind 0 loads a reading request from key into
 * JarvisReader's shared static fields and starts speaking. Any other kind checks the permission
 * named by key and returns a boxed Boolean.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import kotlin.Unit;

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
                // Set before parsing, so appContext is updated even when key does not parse.
                JarvisReader.appContext = context.getApplicationContext();
                JarvisReader reader = JarvisReader.INSTANCE;
                JsonObject readingList = JarvisReader.parseReadingList(key);
                // A null parse result leaves every reader field untouched and still returns Unit.
                if (readingList != null) {
                    JarvisReader.docId = JarvisReader.stringField(readingList, "q");
                    JarvisReader.docName = JarvisReader.stringField(readingList, "doc");
                    JarvisReader.title = JarvisReader.stringField(readingList, "title");
                    JarvisReader.language = JarvisReader.stringField(readingList, "lang");
                    Float rate = DoubleParser.toFloatOrNull(JarvisReader.stringField(readingList, "rate"));
                    // A missing or non-numeric rate gives 1.0. Numbers are held to 0.5 through
                    // 2.5, so 3.0 becomes 2.5 and 0.2 becomes 0.5.
                    JarvisReader.rate = rate != null ? Ranges.clamp(rate.floatValue(), 0.5F, 2.5F) : 1.0F;
                    ArrayList pages = JarvisReader.pages;
                    // pages is emptied before loadPages fills it, so no page from an earlier
                    // request remains.
                    pages.clear();
                    JarvisReader.loadPages(readingList);
                    JarvisReader.autoContinue = JarvisReader.stringField(readingList, "more").equals("true");
                    JarvisReader.pageIndex = 0;
                    // Each accepted request restarts at page 0 and bumps epoch once.
                    JarvisReader.epoch++;
                    JarvisReader.appendQueue(key, true);
                    // Playback starts when pages were loaded or when "more" was the string "true",
                    // even if pages is empty.
                    if (!pages.isEmpty() || JarvisReader.autoContinue) {
                        JarvisReader.playing = true;
                        reader.startPlayback();
                        JarvisReader.speakCurrent();
                    }
                }
                return Unit.INSTANCE;
            default:
                // z is false, so the result is true only when Permissions.check returns 0.
                return Boxing.box(Permissions.check(context, key) == 0 ? true : z);
        }
    }
}
