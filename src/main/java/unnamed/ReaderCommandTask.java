/*
 * Runs one reader command for commandType 1 against the static state of JarvisReader. Before a
 * playback command, when no pages are loaded, it may rebuild the reading list from a JSON-lines
 * file in app storage. It takes the document fields from the first line and pages from every line
 * with the same id, then restores the saved page index and rate from shared preferences. A string
 * switch then maps the command to a JarvisReader call; any other command is logged, and every path
 * returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.text.Charsets;

public final class ReaderCommandTask implements MainAction {
    public final int commandType;
    public final Context context;
    public final String command;
    public final String argument;

    public ReaderCommandTask(int commandType, Context context, String command, String argument) {
        this.commandType = commandType;
        this.context = context;
        this.command = command;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Only kind 1 has a branch here; any other commandType skips straight to the final return
        // of Unit.
        switch (this.commandType) {
            case 1: {
                JarvisReader jarvisReader = JarvisReader.INSTANCE;
                // The application context is stored first because the restore below reads it back
                // from JarvisReader rather than using this.context.
                JarvisReader.appContext = this.context.getApplicationContext();
                ArrayList pages = JarvisReader.pages;
                // Restore the kept reading list when a playback command arrives with nothing loaded.
                if (pages.isEmpty() && ArrayHelpers.toList(new String[]{"resume", "toggle", "next", "prev"}).contains(this.command)) {
                    Context appContext = JarvisReader.appContext;
                    if (appContext != null) {
                        // Without the file nothing is restored, and needsRestore is left as it
                        // was.
                        File file = new File(appContext.getFilesDir(), "reader-queue.jsonl");
                        if (file.exists()) {
                            SharedPreferences preferences = appContext.getSharedPreferences("jarvis.reader", Context.MODE_PRIVATE);
                            Object outcome;
                            try {
                                BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), Charsets.UTF_8), 8192);
                                try {
                                    // idx counts every line, parsed or not, so the document fields
                                    // come only from the very first line; if that line fails to
                                    // parse, no later line takes its place.
                                    Iterator lines = new OnceSequence(new LineSupplier(2, reader)).iterator();
                                    int idx = 0;
                                    while (lines.hasNext()) {
                                        int nextIdx = idx + 1;
                                        JsonObject entry = JarvisReader.parseReadingList((String) lines.next());
                                        if (entry != null) {
                                            if (idx == 0) {
                                                JarvisReader.docId = JarvisReader.stringField(entry, "q");
                                                JarvisReader.docName = JarvisReader.stringField(entry, "doc");
                                                JarvisReader.title = JarvisReader.stringField(entry, "title");
                                                JarvisReader.language = JarvisReader.stringField(entry, "lang");
                                                JarvisReader.loadPages(entry);
                                            } else if (JarvisReader.stringField(entry, "q").equals(JarvisReader.docId)) {
                                                JarvisReader.loadPages(entry);
                                            }
                                        }
                                        idx = nextIdx;
                                    }
                                } catch (Throwable e) {
                                    // Closes the reader while keeping e as the main error, then
                                    // rethrows so that the outer catch records it as a
                                    // FailureResult.
                                    CloseHelper.closeFinally(reader, e);
                                    throw e;
                                }
                                reader.close();
                                outcome = unit;
                            } catch (Throwable e) {
                                outcome = new FailureResult(e);
                            }
                            // A read failure is only logged; pages loaded before it stay, and the
                            // position restore still runs.
                            Throwable failure = Results.exceptionOrNull(outcome);
                            if (failure != null) {
                                TextUtil.logJoined("reading the kept list failed: ", failure.getMessage(), "JarvisReader");
                            }
                            JarvisReader.needsRestore = false;
                            // The saved position and rate apply only if the stored q, which
                            // defaults to an empty string, equals the restored docId; otherwise
                            // reading starts at page 0.
                            if (Equality.areEqual(preferences.getString("q", ""), JarvisReader.docId)) {
                                int at = preferences.getInt("at", 0);
                                int last = pages.size() - 1;
                                // Clamps the saved index into the page range. With 5 pages and at
                                // 9, last is 4 and the index becomes 4. With no pages, last is -1,
                                // the upper bound is raised to 0, and the index is 0.
                                JarvisReader.pageIndex = Ranges.clamp(at, 0, last < 0 ? 0 : last);
                                JarvisReader.rate = preferences.getFloat("rate", 1.0F);
                            } else {
                                JarvisReader.pageIndex = 0;
                            }
                        }
                    }
                }
                // Each known command returns right after its call, so only unmatched commands
                // reach the log line below.
                switch (this.command) {
                    case "faster":
                        JarvisReader.stepRate(1);
                        return unit;
                    case "resume":
                        // resume acts only when not already playing, while toggle pauses or
                        // resumes depending on the current playing flag.
                        if (!JarvisReader.playing) {
                            jarvisReader.resume();
                        }
                        return unit;
                    case "slower":
                        JarvisReader.stepRate(-1);
                        return unit;
                    case "toggle":
                        if (JarvisReader.playing) {
                            JarvisReader.pause(false);
                            return unit;
                        }
                        jarvisReader.resume();
                        return unit;
                    case "next":
                        JarvisReader.seekParagraph(1);
                        return unit;
                    case "prev":
                        JarvisReader.seekParagraph(-1);
                        return unit;
                    case "rate": {
                        // An argument that does not parse as a number leaves the rate unchanged.
                        Number rate = DoubleParser.parseOrNull(this.argument);
                        if (rate != null) {
                            JarvisReader.setRate(rate.floatValue());
                        }
                        return unit;
                    }
                    case "stop":
                        JarvisReader.stop();
                        return unit;
                    case "pause":
                        if (JarvisReader.playing) {
                            JarvisReader.pause(false);
                        }
                        return unit;
                    case "state":
                        JarvisReader.publishState("state", "");
                        return unit;
                    default:
                        break;
                }
                // Only the first 20 characters of the command go into the log message.
                Log.d("JarvisReader", "unknown reader command ".concat(StringUtils.take(this.command, 20)));
                return unit;
            }
        }
        // Kinds 0 and others (TabDispatcher) wait in src/pending.
        return unit;
    }
}
