/*
 * Reads a list of text pages aloud with TextToSpeech and keeps outside surfaces in step with the
 * reading position: the media session, notification, foreground service, saved preferences, a
 * widget refresh and a JSON message to the sender callback. All state lives in static fields.
 * loadPages fills the page list, resume and seekParagraph set the position, startPlayback acquires
 * the wake lock, audio focus and media session, and speakCurrent hands the page to the engine or
 * queues it until the engine is ready. Changes of position and play state, and rate changes while
 * playing, increment epoch. pause, stop and failReading undo startPlayback through
 * releaseResources, and state changes end in updateState, which refreshes the outside surfaces.
 */
package unnamed;

import ai.openclaw.app.MainActivity;
import ai.openclaw.app.R;
import ai.openclaw.app.jarvis.JarvisReaderReceiver;
import ai.openclaw.app.jarvis.JarvisReaderService;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Icon;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.Unit;

import kotlin.Unit;

public class JarvisReader {

    /**
     * Shared instance used to call the instance methods resume and startPlayback; every other
     * member is static.
     */
    public static final JarvisReader INSTANCE = new JarvisReader();

    /**
     * Rate ladder used by stepRate; it has nine entries, indices 0 to 8, and stepRate hard-codes
     * that bound in its loop and its clamp.
     */
    public static final float[] RATE_STEPS = {
        0.8f, 0.9f, 1.0f, 1.1f, 1.25f, 1.4f, 1.6f, 1.8f, 2.0f
    };

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Single worker thread, so queue-file writes handed over by appendQueue run one at a time in
     * the order they were submitted.
     */
    public static final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();

    public static Context appContext;

    public static TextToSpeech tts;

    public static boolean ttsReady;

    public static String pendingText;

    /**
     * Speech jobs built by speakCurrent while the engine is missing or has not yet reported ready.
     */
    public static final ArrayList speechQueue = new ArrayList<>();

    /**
     * Pages in reading order; loadPages only appends to this list, and stop clears it.
     */
    public static final ArrayList<ReadingPage> pages = new ArrayList<ReadingPage>();

    /**
     * Index into pages. It may point past the end, which speakCurrent treats as running out of
     * text, so code that shows the position clamps it to the last index.
     */
    public static int pageIndex;

    public static boolean autoContinue;

    /**
     * Set when speakCurrent runs out of pages with autoContinue on, and cleared as soon as a page
     * is spoken again.
     */
    public static boolean awaitingMore;

    public static String docId = "";

    public static String docName = "";

    public static String title = "";

    public static String language = "";

    public static float rate = 1.0f;

    /**
     * Generation counter, bumped by pause, stop, failReading, seekParagraph, resume, the end of
     * the list and rate changes while playing; each SpeechJob keeps the value current when it was
     * made.
     */
    public static int epoch;

    public static boolean playing;

    /**
     * Volatile and read once into a local by publishState, so the null check and the send use the
     * same object even if the field changes in between.
     */
    public static volatile TtsCallback sender;

    public static MediaSession mediaSession;

    public static PowerManager.WakeLock wakeLock;

    public static AudioFocusRequest focusRequest;

    public static final DispatchTask advanceTask = new DispatchTask(9);

    public static final DispatchTask idleStopTask = new DispatchTask(10);

    public static boolean pausedByFocusLoss;

    /**
     * Guards the noisy receiver so startPlayback registers it only while it is unregistered and
     * releaseResources unregisters it only while it is registered.
     */
    public static boolean receiverRegistered;

    /**
     * Set before the start attempt and cleared before stopService; it also decides whether
     * updateState reposts the notification.
     */
    public static boolean serviceRunning;

    /** Set while the kept reading list is still to be restored; the restore clears it. */
    public static boolean needsRestore;

    public static final AudioAttributes speechAttributes;

    public static final FocusListener focusListener;

    public static final NoisyReceiver noisyReceiver;

    static {
        // Media usage with speech content type, shared by the audio focus request and the silent
        // clip so both use the same audio route.
        speechAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build();
        focusListener = new FocusListener();
        noisyReceiver = new NoisyReceiver();
    }

    /**
     * Appends one ReadingPage per usable row of the items array and does not clear pages first.
     * Rows that are not arrays, or whose text in column 0 is blank, are skipped. Columns 1 to 6
     * are read as strings: page, a string passed through, block, listPage, listIdx and from. Any
     * number that parseOrNull rejects becomes 0, or -1 for from. For example,
     * ["Hi","12","x","abc"] gives page 12, block 0 and from -1.
     */
    public static void loadPages(final JsonObject json) {
        final Object value = json.get("items");
        final JsonArray items;
        if (value instanceof JsonArray) {
            items = (JsonArray)value;
        } else {
            items = null;
        }
        // A missing or non-array items value leaves pages unchanged.
        if (items != null) {
            for (final JsonElement element : (List<JsonElement>) items.content) {
                final JsonArray row;
                if (element instanceof JsonArray) {
                    row = (JsonArray)element;
                } else {
                    row = null;
                }
                if (row == null) {
                    continue;
                }
                final String text = stringAt(row, 0);
                if (StringUtils.isBlank(text)) {
                    continue;
                }
                Integer page;
                Integer block;
                Integer listPage;
                Integer listIdx;
                Integer from;

                final ReadingPage readingPage = new ReadingPage(
                    text, (page = IntParser.parseOrNull(stringAt(row, 1))) != null ? page : 0,
                    stringAt(row, 2), (block = IntParser.parseOrNull(stringAt(row, 3))) != null ? block : 0,
                    (listPage = IntParser.parseOrNull(stringAt(row, 4))) != null ? listPage : 0,
                    (listIdx = IntParser.parseOrNull(stringAt(row, 5))) != null ? listIdx : 0,
                    (from = IntParser.parseOrNull(stringAt(row, 6))) != null ? from : -1
                );
                pages.add(readingPage);
            }
        }
    }

    /**
     * Returns the string form of the primitive at index, or an empty string when the index is out
     * of range or the element is not a primitive.
     */
    public static final String stringAt(final JsonArray arr, final int index) {
        String it;
        final Object elem = ListUtils2.getOrNull(index, arr);
        it = null;
        JsonPrimitive jsonPrimitive;
        if (elem instanceof JsonPrimitive) {
            jsonPrimitive = (JsonPrimitive)elem;
        } else {
            jsonPrimitive = null;
        }
        if (jsonPrimitive != null) {
            it = jsonPrimitive.asString();
        }
        if (it == null) {
            return "";
        }
        return it;
    }

    /**
     * Unlike pause, it does not stop the engine or cancel pending tasks. It releases every
     * resource, including audio focus, and reports the state error with the reason as the message.
     */
    public static void failReading(final String reason) {
        Log.w("JarvisReader", "reading stopped: ".concat(reason));
        JarvisReader.playing = false;
        ++JarvisReader.epoch;
        releaseResources(false);
        updateState("error", reason);
    }

    /**
     * Starts or stops the service only when the request differs from serviceRunning, so repeated
     * calls with the same value do nothing; without appContext the call does nothing at all.
     */
    public static void setServiceRunning(final boolean running) {
        final Context context = JarvisReader.appContext;
        if (context == null) {
            return;
        }
        if (running) {
            if (!JarvisReader.serviceRunning) {
                // The flag stays set even if startForegroundService throws, so later updateState
                // calls keep refreshing the notification.
                JarvisReader.serviceRunning = true;
                Object result;
                try {
                    result = context.startForegroundService(new Intent(context, JarvisReaderService.class));
                } catch (Throwable th) {
                    result = new FailureResult(th);
                }
                final Throwable exceptionOrNull = Results.exceptionOrNull(result);
                if (exceptionOrNull != null) {
                    FormatUtils.logError("reader service did not start: ", exceptionOrNull.getMessage(), "JarvisReader");
                    try {
                        // Fallback when the service cannot start: the same notification is posted
                        // directly, under the id that the stop branch cancels.
                        context.getSystemService(NotificationManager.class).notify(1380270404, buildNotification(context));
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
        else if (JarvisReader.serviceRunning) {
            JarvisReader.serviceRunning = false;
            context.stopService(new Intent(context, JarvisReaderService.class));
            try {
                context.getSystemService(NotificationManager.class).cancel(1380270404);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Builds the reader notification on the low-importance jarvis.reader channel and creates the
     * channel only if it does not exist yet.
     */
    public static Notification buildNotification(final Context base) {
        final Context context = base.getApplicationContext();
        final NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager.getNotificationChannel("jarvis.reader") == null) {
            final NotificationChannel notificationChannel = new NotificationChannel("jarvis.reader", "Reading aloud", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setShowBadge(false);
            manager.createNotificationChannel(notificationChannel);
        }
        // Tapping the notification brings MainActivity forward; SINGLE_TOP together with CLEAR_TOP
        // reuses a running instance instead of stacking a new one.
        final Intent intent = new Intent(context, MainActivity.class)
            .setAction("android.intent.action.MAIN").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        final PendingIntent pendingIntent = PendingIntent.getActivity(
            context, 1380270404, intent,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // Actions are added in the order slower 0, previous 1, play or pause 2, next 3, faster 4,
        // so compact indices 1, 2 and 3 show previous, play/pause and next.
        final Notification.MediaStyle style = new Notification.MediaStyle().setShowActionsInCompactView(1, 2, 3);

        final MediaSession mediaSession = JarvisReader.mediaSession;
        if (mediaSession != null) {
            style.setMediaSession(mediaSession.getSessionToken());
        }

        // The notification is ongoing only while playing, so a paused one can be swiped away,
        // which fires the stop command through the delete intent.
        return new Notification.Builder(context, "jarvis.reader")
            .setSmallIcon(R.drawable.reader_read)
            .setContentTitle(StringUtils.isBlank(title) ? "Reading" : title)
            .setContentText(JarvisReader.currentPageLabel())
            .setContentIntent(pendingIntent)
            .setVisibility(Notification.VISIBILITY_PUBLIC).setOngoing(playing).setOnlyAlertOnce(true)
            .setDeleteIntent(JarvisReader.commandIntent(context, "stop"))
            .addAction(JarvisReader.buildAction(R.drawable.reader_slower, context, "Slower", "slower"))
            .addAction(JarvisReader.buildAction(R.drawable.reader_prev, context, "Previous paragraph", "prev"))
            .addAction(
                playing ? JarvisReader.buildAction(R.drawable.pause, context, "Pause", "pause")
                : JarvisReader.buildAction(R.drawable.reader_read, context, "Read", "resume")
            )
            .addAction(JarvisReader.buildAction(R.drawable.reader_next, context, "Next paragraph", "next"))
            .addAction(JarvisReader.buildAction(R.drawable.reader_faster, context, "Faster", "faster"))
            .setStyle(style).build();
    }

    public static final Notification.Action buildAction(final int iconRes, final Context context, final String title, final String command) {
        return new Notification.Action.Builder(Icon.createWithResource(context, iconRes), title, JarvisReader.commandIntent(context, command)).build();
    }

    /**
     * Runs the action inline when already on the main thread, otherwise posts it to mainHandler,
     * so callers on any thread reach main-thread state.
     */
    public static void runOnMain(final MainAction action) {
        final Looper myLooper = Looper.myLooper();
        final Looper mainLooper = Looper.getMainLooper();
        final boolean equalsValue = Equality.equal(myLooper, mainLooper);
        if (equalsValue) {
            action.run();
            return;
        }
        final MainRunnable runnable = new MainRunnable(action, 5);
        JarvisReader.mainHandler.post(runnable);
    }

    /**
     * Label made of the current page number and the rate with a trailing .0 removed, so rate 1.0
     * shows as 1 and 1.25 as 1.25. A pageIndex past the end is clamped to the last page, and when
     * no page is found the label is the rate alone.
     */
    public static String currentPageLabel() {
        final int index = pageIndex;
        final ArrayList<ReadingPage> pages2 = pages;
        final int lastIndex = pages2.size() - 1;
        int i;
        if (index > lastIndex) {
            i = lastIndex;
        } else {
            i = index;
        }
        final ReadingPage readingPage = (ReadingPage) ListUtils2.getOrNull(i, pages2);
        String rateLabel;
        if (readingPage != null) {
            rateLabel = "Page " + readingPage.page + "" + StringUtils.removeSuffix(String.valueOf(JarvisReader.rate), ".0") + "";
        }
        else {
            rateLabel = StringUtils.removeSuffix(String.valueOf(JarvisReader.rate), ".0").concat("");
        }
        return rateLabel;
    }

    /**
     * Moves pageIndex to the start of a paragraph, where a paragraph is a run of neighbouring
     * pages with equal block. Forward goes to the first page after the current run and does
     * nothing in the last paragraph. Backward goes to the start of the current run, or to the
     * start of the previous run when already there. For example, with blocks 0,0,1,1,1,2 at index
     * 3, forward gives 5, backward gives 2, and backward again gives 0.
     */
    public static void seekParagraph(int direction) {
        final ArrayList<ReadingPage> list = JarvisReader.pages;
        if (list.isEmpty()) {
            return;
        }
        int current = MathUtils.clamp(pageIndex, 0, list.size() - 1);
        final int block = list.get(current).block;
        int target;
        // back up to the first page of the current paragraph
        for (target = current; target > 0 && list.get(target - 1).block == block; target--) {
        }
        if (direction > 0) {
            for (; current < list.size() && list.get(current).block == block; current++) {
            }
            if (current >= list.size()) {
                return;
            }
            target = current;
        } else if (current <= target && target != 0) {
            // already at a paragraph start: go to the start of the previous one
            target--;
            final int previousBlock = list.get(target).block;
            for (; target > 0 && list.get(target - 1).block == previousBlock; target--) {
            }
        }
        JarvisReader.pageIndex = target;
        // Bumps epoch so the utterance for the old position is no longer current; while playing,
        // the new page starts at once.
        ++JarvisReader.epoch;
        if (JarvisReader.playing) {
            speakCurrent();
            return;
        }
        updateStatus("paused");
    }

    /**
     * Returns the root object, or null when parsing throws or the root is not an object; a parse
     * failure is logged.
     */
    public static JsonObject parseReadingList(final String json) {
        Object value;
        try {
            final JsonElement element = JsonParser.DEFAULT.parse(json);
            if (element instanceof JsonObject) {
                value = (JsonObject)element;
            } else {
                value = null;
            }
        } catch (Throwable th) {
            value = new FailureResult(th);
        }
        final Throwable ex = Results.exceptionOrNull(value);
        if (ex != null) {
            FormatUtils.logError("bad reading list: ", ex.getMessage(), "JarvisReader");
        }
        return (JsonObject) (!(value instanceof FailureResult) ? value : null);
    }

    /**
     * With keepFocus true, audio focus stays held while the wake lock and the noisy receiver are
     * still released.
     */
    public static void pause(final boolean keepFocus) {
        JarvisReader.playing = false;
        ++JarvisReader.epoch;
        final Handler mainHandler = JarvisReader.mainHandler;
        mainHandler.removeCallbacks(JarvisReader.advanceTask);
        if (JarvisReader.ttsReady) {
            final TextToSpeech tts = JarvisReader.tts;
            if (tts != null) {
                tts.stop();
            }
        }
        releaseResources(keepFocus);
        // Removing before posting leaves only one pending idle task. It runs 1200000 ms, which is
        // 20 minutes, after the last pause, unless startPlayback or stop removes it first.
        mainHandler.removeCallbacks(JarvisReader.idleStopTask);
        mainHandler.postDelayed(JarvisReader.idleStopTask, 1200000L);
        updateStatus("paused");
    }

    /**
     * The command string gives the action suffix, the cmd extra and, through hashCode, the request
     * code, so each command gets its own PendingIntent.
     */
    public static PendingIntent commandIntent(final Context context, final String command) {
        return PendingIntent.getBroadcast(context, command.hashCode(), new Intent(context, JarvisReaderReceiver.class).setAction("ai.openclaw.app.reader." + command).putExtra("cmd", command), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Undoes the wake lock, the noisy receiver and, unless keepFocus is true, the audio focus
     * taken by startPlayback. The media session, engine and service are left for stop. Failures
     * while releasing the lock or unregistering are swallowed.
     */
    public static void releaseResources(final boolean keepFocus) {
        final Context appContext;
        appContext = JarvisReader.appContext;
        if (appContext == null) {
            return;
        }
        try {
            final PowerManager.WakeLock lock = JarvisReader.wakeLock;
            if (lock != null && lock.isHeld()) {
                final PowerManager.WakeLock heldLock = JarvisReader.wakeLock;
                if (heldLock != null) {
                    heldLock.release();
                }
            }
        } catch (Throwable ignored) {
        }
        // The focus request object is kept, so the next startPlayback requests focus again with
        // the same listener.
        if (!keepFocus) {
            final AudioFocusRequest focusRequest = JarvisReader.focusRequest;
            if (focusRequest != null) {
                appContext.getSystemService(AudioManager.class).abandonAudioFocusRequest(focusRequest);
            }
        }
        if (JarvisReader.receiverRegistered) {
            try {
                appContext.unregisterReceiver(JarvisReader.noisyReceiver);
            } catch (Throwable ignored) {
            }
            JarvisReader.receiverRegistered = false;
        }
    }

    /**
     * Sends one JSON object describing the reader to sender, or nothing when sender or appContext
     * is missing. With a current page it reports that page's list position. With no page it falls
     * back to the position last saved by updateState, if any, and marks active false.
     */
    public static void publishState(final String state, final String message) {
        final TtsCallback sender = JarvisReader.sender;
        if (sender == null) {
            return;
        }
        final Context appContext = JarvisReader.appContext;
        if (appContext == null) {
            return;
        }
        final Map map = NotificationForwardingUi.linkedMapOfPairs(new JsonEntry[] {
            new JsonEntry("", JsonBuilder.ofString("reader")),
            new JsonEntry("state", JsonBuilder.ofString(state))
        });
        final ArrayList<ReadingPage> pages = JarvisReader.pages;
        final int index = JarvisReader.pageIndex;
        final int lastIndex = pages.size() - 1;
        int i;
        if (index > lastIndex) {
            i = lastIndex;
        }
        else {
            i = index;
        }
        final ReadingPage readingPage = (ReadingPage) ListUtils2.getOrNull(i, pages);
        if (readingPage != null) {
            map.put("", JsonBuilder.ofString(JarvisReader.docId));
            map.put("doc", JsonBuilder.ofString(JarvisReader.docName));
            map.put("page", JsonBuilder.ofNumber(readingPage.listPage));
            map.put("idx", JsonBuilder.ofNumber(readingPage.listIdx));
            // loadPages defaults from to -1, so a negative value means there is none and the key
            // is left out.
            if (readingPage.from >= 0) {
                map.put("from", JsonBuilder.ofNumber(readingPage.from));
            }
            map.put("active", JsonBuilder.ofBoolean(Boolean.TRUE));
        }
        else {
            final SharedPreferences sharedPreferences = appContext.getSharedPreferences("jarvis.reader", Context.MODE_PRIVATE);
            // Only updateState writes listPage, so its presence shows that a position was saved
            // earlier.
            if (sharedPreferences.contains("listPage")) {
                final String string = sharedPreferences.getString("doc", "");
                String s3;
                if (string == null) {
                    s3 = "";
                }
                else {
                    s3 = string;
                }
                map.put("doc", JsonBuilder.ofString(s3));
                map.put("page", JsonBuilder.ofNumber(sharedPreferences.getInt("listPage", 0)));
                map.put("idx", JsonBuilder.ofNumber(sharedPreferences.getInt("listIdx", 0)));
                map.put("", JsonBuilder.ofNumber(sharedPreferences.getLong("", 0L)));
            }
            map.put("active", JsonBuilder.ofBoolean(Boolean.FALSE));
        }
        map.put("playing", JsonBuilder.ofBoolean(JarvisReader.playing));
        map.put("rate", JsonBuilder.ofString(StringUtils.removeSuffix(String.valueOf(JarvisReader.rate), ".0")));
        if (message.length() > 0) {
            map.put("message", JsonBuilder.ofString(message));
        }
        // Send failures are ignored, so reporting never breaks playback control.
        try {
            sender.send(new JsonObject(map).toString());
        } catch (Throwable ignored) {
        }
    }

    /**
     * Hands one line for reader-queue.jsonl to ioExecutor. Newlines inside json become spaces so
     * each entry stays on one line; a pretty-printed object therefore still takes a single line.
     * Nothing happens without appContext.
     */
    public static void appendQueue(final String json, final boolean reset) {
        final Context appContext;
        appContext = JarvisReader.appContext;
        if (appContext == null) {
            return;
        }
        final File file = new File(appContext.getFilesDir(), "reader-queue.jsonl");
        final String line = IntParser.replace(json, "\n", " ") + "\n";
        JarvisReader.ioExecutor.execute(new QueueWriter(reset, file, line));
    }

    /**
     * Full teardown: it stops speech, cancels the advance and idle tasks, releases resources,
     * reports stopped, stops the service, then releases the media session and shuts the engine
     * down. updateStatus runs while pages is still filled and the session still exists, so the
     * final position is saved and shown before pages is cleared.
     */
    public static void stop() {
        JarvisReader.playing = false;
        ++JarvisReader.epoch;
        final Handler mainHandler = JarvisReader.mainHandler;
        mainHandler.removeCallbacks(JarvisReader.advanceTask);
        mainHandler.removeCallbacks(JarvisReader.idleStopTask);
        if (JarvisReader.ttsReady) {
            final TextToSpeech tts = JarvisReader.tts;
            if (tts != null) {
                tts.stop();
            }
        }
        releaseResources(false);
        updateStatus("stopped");
        setServiceRunning(false);
        final MediaSession mediaSession = JarvisReader.mediaSession;
        if (mediaSession != null) {
            mediaSession.release();
        }
        JarvisReader.mediaSession = null;
        final TextToSpeech tts2 = JarvisReader.tts;
        if (tts2 != null) {
            tts2.shutdown();
        }
        JarvisReader.tts = null;
        // With tts null and ttsReady false, the next speakCurrent queues its job and creates a new
        // engine.
        JarvisReader.ttsReady = false;
        JarvisReader.pendingText = null;
        JarvisReader.pages.clear();
    }

    /**
     * Clamps pageIndex into range, marks playing, bumps epoch, acquires playback resources and
     * speaks; an empty list does nothing.
     */
    public final void resume() {
        final ArrayList<ReadingPage> pages = JarvisReader.pages;
        if (pages.isEmpty()) {
            return;
        }
        if (JarvisReader.pageIndex >= pages.size()) {
            JarvisReader.pageIndex = pages.size() - 1;
        }
        JarvisReader.playing = true;
        ++JarvisReader.epoch;
        startPlayback();
        speakCurrent();
    }

    /**
     * Acquires what playback needs: it cancels the idle task, takes a partial wake lock, requests
     * audio focus, listens for the becoming-noisy broadcast, creates the media session, plays a
     * silent clip and starts the foreground service. The lock, focus request and session are
     * created only when missing and are reused on later calls.
     */
    public final void startPlayback() {
        final Context appContext;
        appContext = JarvisReader.appContext;
        if (appContext == null) {
            return;
        }
        final Handler mainHandler = JarvisReader.mainHandler;
        mainHandler.removeCallbacks(JarvisReader.idleStopTask);
        if (JarvisReader.wakeLock == null) {
            final PowerManager powerManager = appContext.getSystemService(PowerManager.class);
            final PowerManager.WakeLock newWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "jarvis:reader");
            // Not reference counted, so a single release frees the lock however many times acquire
            // ran.
            newWakeLock.setReferenceCounted(false);
            JarvisReader.wakeLock = newWakeLock;
        }
        try {
            final PowerManager.WakeLock lock = JarvisReader.wakeLock;
            if (lock != null) {
                // The 21600000 ms timeout, which is six hours, lets the lock lapse even if release
                // never runs.
                lock.acquire(21600000L);
            }
        } catch (Throwable ignored) {
        }
        final AudioManager systemService = appContext.getSystemService(AudioManager.class);
        AudioFocusRequest audioFocusRequest = JarvisReader.focusRequest;
        final AudioAttributes attributes = JarvisReader.speechAttributes;
        if (audioFocusRequest == null) {
            // Built once and kept, so abandonAudioFocusRequest in releaseResources receives the
            // same request object that was granted.
            audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setAudioAttributes(attributes).setOnAudioFocusChangeListener(JarvisReader.focusListener, mainHandler).build();
            JarvisReader.focusRequest = audioFocusRequest;
        }
        systemService.requestAudioFocus(audioFocusRequest);
        if (!JarvisReader.receiverRegistered) {
            appContext.registerReceiver(JarvisReader.noisyReceiver, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
            JarvisReader.receiverRegistered = true;
        }
        if (JarvisReader.mediaSession == null) {
            final MediaSession mediaSession = new MediaSession(appContext, "JarvisReader");
            mediaSession.setCallback(new MediaCallback(), mainHandler);
            mediaSession.setActive(true);
            JarvisReader.mediaSession = mediaSession;
        }
        // a short silent clip makes the system treat this app as the active media player
        Object value;
        try {
            final AudioTrack audioTrack = new AudioTrack.Builder()
                .setAudioAttributes(attributes)
                .setAudioFormat(
                    new AudioFormat.Builder()
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                    .setSampleRate(8000)
                    .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                    .build()
                )
                .setTransferMode(AudioTrack.MODE_STATIC)
                .setBufferSizeInBytes(1600)
                .build();
            // 800 zero samples of 16-bit mono at 8000 Hz are 1600 bytes and 0.1 s of silence,
            // exactly filling the static buffer.
            audioTrack.write(new short[800], 0, 800);
            audioTrack.play();
            // The track is handed to ReleaseTrackTask on the main thread after 600 ms; a failure
            // while building or playing the track is only logged.
            value = mainHandler.postDelayed(new ReleaseTrackTask(this, audioTrack), 600L);
        } catch (Throwable th) {
            value = new FailureResult(th);
        }
        final Throwable exceptionOrNull = Results.exceptionOrNull(value);
        if (exceptionOrNull != null) {
            FormatUtils.logError("silent clip failed: ", exceptionOrNull.getMessage(), "JarvisReader");
        }
        setServiceRunning(true);
    }

    /**
     * Speaks pages[pageIndex] if playing, after cancelling any pending advance. Past the end, it
     * waits for more pages when autoContinue is set. Otherwise it ends playback and parks
     * pageIndex on the last page, or on 0 for an empty list.
     */
    public static void speakCurrent() {
        JarvisReader.mainHandler.removeCallbacks(JarvisReader.advanceTask);
        if (!JarvisReader.playing) {
            return;
        }
        final int pageIndex = JarvisReader.pageIndex;
        final ArrayList<ReadingPage> pages = JarvisReader.pages;
        final ReadingPage readingPage = (ReadingPage) ListUtils2.getOrNull(pageIndex, pages);
        if (readingPage == null) {
            if (JarvisReader.autoContinue) {
                JarvisReader.awaitingMore = true;
                updateStatus("");
            }
            else {
                JarvisReader.playing = false;
                ++JarvisReader.epoch;
                final int lastIndex = pages.size() - 1;
                int pageIndex2;
                if (lastIndex < 0) {
                    pageIndex2 = 0;
                }
                else {
                    pageIndex2 = lastIndex;
                }
                JarvisReader.pageIndex = pageIndex2;
                releaseResources(false);
                updateStatus("ended");
                setServiceRunning(false);
            }
            return;
        }
        JarvisReader.awaitingMore = false;

        final int currentEpoch = JarvisReader.epoch;
        final SpeechJob speechJob;
        // The utterance id joins epoch and index, so epoch 7 at page 3 gives 7:3.
        speechJob = new SpeechJob(currentEpoch, readingPage, currentEpoch + ":" + JarvisReader.pageIndex);

        final Context appContext = JarvisReader.appContext;
        if (appContext != null) {
            final TextToSpeech tts = JarvisReader.tts;
            // The page is spoken at once only when the engine exists and has reported ready.
            // Otherwise the job waits in speechQueue, and the engine is created only if none
            // exists, not once per queued job.
            if (tts != null && JarvisReader.ttsReady) {
                speechJob.speak(tts);
            }
            else {
                JarvisReader.speechQueue.add(speechJob);
                if (tts == null) {
                    JarvisReader.tts = new TextToSpeech(appContext, new TtsInitListener());
                }
            }
        }
        updateStatus("");
    }

    /**
     * Clamps the rate to 0.5 through 2.5. While playing, the current page restarts at the new rate
     * under a new epoch; otherwise only the status is refreshed.
     */
    public static void setRate(float p) {
        rate = MathUtils.clamp(p, 0.5f, 2.5f);
        if (playing) {
            epoch++;
            speakCurrent();
        } else {
            updateStatus("paused");
        }
    }

    /**
     * Snaps the current rate to the nearest RATE_STEPS entry, with ties going to the lower index,
     * then moves by steps and clamps to indices 0 to 8. For example, rate 1.3 is nearest 1.25 at
     * index 4, so steps 1 gives 1.4 and steps -5 clamps to 0.8.
     */
    public static void stepRate(final int steps) {
        int nearest = 0;
        for (int i = 1; i < 9; ++i) {
            if (Math.abs(JarvisReader.RATE_STEPS[i] - JarvisReader.rate) < Math.abs(JarvisReader.RATE_STEPS[nearest] - JarvisReader.rate)) {
                nearest = i;
            }
        }
        setRate(
            JarvisReader.RATE_STEPS[
                MathUtils.clamp(nearest + steps, 0, 8)
            ]
        );
    }

    /**
     * Returns the string value under key s, or an empty string when the key is missing or its
     * value is not a primitive.
     */
    public static String stringField(final JsonObject json, final String s) {
        final Object primitive = json.get(s);
        JsonPrimitive jsonPrimitive;
        if (primitive instanceof JsonPrimitive) {
            jsonPrimitive = (JsonPrimitive)primitive;
        }
        else {
            jsonPrimitive = null;
        }

        String asString;
        if (jsonPrimitive != null) {
            asString = jsonPrimitive.asString();
        }
        else {
            asString = null;
        }
        String s2;
        if (asString == null) {
            s2 = "";
        }
        else {
            s2 = asString;
        }
        return s2;
    }

    /**
     * Passes an empty message, which publishState then leaves out of the report.
     */
    public static void updateStatus(final String status) {
        updateState(status, "");
    }

    /**
     * Pushes the current state to each outside surface in order: the media session, the
     * notification, saved preferences, the widget, and last publishState. Nothing happens without
     * appContext.
     */
    public static void updateState(String status, String message) {
        final Context appContext = JarvisReader.appContext;
        if (appContext == null) {
            return;
        }
        final int pageIndex = JarvisReader.pageIndex;
        final ArrayList<ReadingPage> pages = JarvisReader.pages;
        final int lastIndex = pages.size() - 1;
        final ReadingPage current = (ReadingPage) ListUtils2.getOrNull(pageIndex > lastIndex ? lastIndex : pageIndex, pages);
        MediaSession mediaSession = JarvisReader.mediaSession;
        if (mediaSession != null) {
            final PlaybackState.Builder builder = new PlaybackState.Builder().setActions(639L).addCustomAction(
                    new PlaybackState.CustomAction.Builder("slower", "Slower", R.drawable.reader_slower).build()).addCustomAction(
                    new PlaybackState.CustomAction.Builder("faster", "Faster", R.drawable.reader_faster).build());
            final boolean isPlaying = JarvisReader.playing;
            // Position -1 marks it as unknown; the playback speed is the reading rate while
            // playing and 0 when paused.
            mediaSession.setPlaybackState(
                builder.setState(isPlaying ? PlaybackState.STATE_PLAYING : PlaybackState.STATE_PAUSED, -1L, isPlaying ? JarvisReader.rate : 0.0f).build()
            );
            mediaSession.setMetadata(
                new MediaMetadata.Builder().putString("android.media.metadata.TITLE", StringUtils.isBlank(JarvisReader.title) ? "Reading" : JarvisReader.title).putString("android.media.metadata.ARTIST", JarvisReader.currentPageLabel()).putString("android.media.metadata.ALBUM", "TinkerClaw reader").build()
            );
        }
        // The notification is refreshed only while the service flag is set, so a stopped reader
        // does not post it again.
        if (serviceRunning) {
            try {
                appContext.getSystemService(NotificationManager.class).notify(1380270404, buildNotification(appContext));
            } catch (Throwable ignored) {
            }
        }
        // The position is saved only when there is a current page, so an empty list keeps the last
        // saved position; the stored text is cut to 240 characters.
        if (current != null) {
            SharedPreferences sharedPreferences = appContext.getSharedPreferences("jarvis.reader", Context.MODE_PRIVATE);
            sharedPreferences.edit().putString("", docId).putString("doc", JarvisReader.docName)
                .putString("title", JarvisReader.title).putString("text", StringUtils.truncate(current.text, 240))
                .putInt("", JarvisReader.pageIndex).putInt("page", current.page).putInt("listPage", current.listPage)
                .putInt("listIdx", current.listIdx).putInt("from", current.from)
                .putFloat("rate", JarvisReader.rate).putLong("", System.currentTimeMillis()).apply();
        }
        Object result;
        try {
            // A widget refresh failure is logged and does not stop the state report that follows.
            CoverWidgetUpdater.refreshWidget(appContext);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = new FailureResult(th);
        }
        Throwable error = Results.exceptionOrNull(result);
        if (error != null) {
            FormatUtils.logError("cover panel update failed: ", error.getMessage(), "JarvisReader");
        }
        publishState(status, message);
    }
}
