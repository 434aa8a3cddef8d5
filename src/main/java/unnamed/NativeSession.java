/*
 * Turns messages from a web page into native actions and sends the outcomes back as events.
 * onMessage parses each message, then posts work to the handler, queues it until the speech engine
 * has started, or drives the recorder. withEngine makes the engine lazily, and the engine's start
 * callback goes through the handler to engineStarted, which runs the queued tasks. Recording state
 * lives in recorder, recording and recordingSince; askedCap carries a requested limit across the
 * permission prompt to permissionResult. dispose releases the recorder, the engine and the
 * reader's link back to this bridge.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;
import android.util.Log;

import androidx.webkit.JavaScriptReplyProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The door page's native bridge (BridgeScripts.documentStartScript gives the page its side): one
 * JSON message {"t":...} at a time from the page, replies to the page through its reply proxy.
 * share and copy hand a text to the phone's share sheet or clipboard; voices lists the TTS voices;
 * speak says a text ("tts" events start, done, error); rec records the microphone as Ogg Opus, up
 * to maxMs, and sends it back in "rec-chunk" events; reader hands a reading list or a command to
 * the reader, whose state then comes back; tab switches the home tab.
 */
public final class NativeSession extends WebViewBridge {
    /**
     * Tag for every warning this bridge logs.
     */
    private static final String TAG = "JarvisWebView";
    private static final String MIC = "android.permission.RECORD_AUDIO";

    public final sk1 onTab;
    public final sk1 askPermissions;
    /**
     * Tasks held while the speech engine starts; engineStarted empties it.
     */
    private final List<Runnable> waitingForEngine = new ArrayList<>();
    /**
     * Posted with the recording's limit as its delay and ends the recording as capped. Because it
     * is one instance, removeCallbacks can cancel it.
     */
    private final Runnable capTask = () -> stopRecording(true);
    /**
     * Set once the engine's start callback has run, whether the start succeeded or not.
     */
    private boolean engineReady;
    /**
     * Counter behind the utterance ids; each speak takes the next number.
     */
    private int utterances;
    private MediaRecorder recorder;
    private File recording;
    private long recordingSince;
    /**
     * The limit of a recording waiting on the microphone prompt; -1 while none waits.
     */
    private long askedCap = -1;

    public NativeSession(Context context, sk1 onTab, sk1 askPermissions) {
        super(context);
        this.onTab = onTab;
        this.askPermissions = askPermissions;
    }

    /** One message of the page; its replies go to this proxy. */
    public void onMessage(String data, JavaScriptReplyProxy proxy) {
        // The reply target is replaced on every message, so later events go to the proxy of the
        // latest message.
        this.replyProxy = new gm3(25, proxy);
        JSONObject message;
        // A message that is not a JSON object is logged and dropped, with no reply.
        try {
            message = new JSONObject(data);
        } catch (JSONException error) {
            Log.w(TAG, "not a bridge message: " + data);
            return;
        }
        // Read once for share and copy; optString gives an empty string when text is absent.
        String text = message.optString("text");
        switch (message.optString("t")) {
            case "share":
                this.handler.post(new ClipboardReplyTask(text, this));
                break;
            case "copy":
                this.handler.post(new ClipboardReplyTask(this, text, 7));
                break;
            case "voices":
                // Listing voices waits for the engine, then runs on its own thread instead of the
                // caller's.
                withEngine(() -> BackgroundTasks.startThread("jarvis-voices", () -> new TaskDispatcher(23, new TtsCallback(this, 2), this).call()));
                break;
            case "speak":
                withEngine(() -> speak(message));
                break;
            case "rec":
                // Any action other than stop starts a recording; maxMs defaults to 600000 ms, ten
                // minutes.
                if (message.optString("action").equals("stop")) {
                    stopRecording(false);
                } else {
                    startRecording(message.optLong("maxMs", 600000));
                }
                break;
            case "reader":
                // Points the reader's replies at this bridge before it gets work, so the state it
                // reports comes back to this page.
                JarvisReader.sender = new TtsCallback(this, 1);
                // A message with list loads a reading list. Otherwise cmd is a reader command, and
                // arg is optional (null when absent).
                if (message.has("list")) {
                    JarvisReader.runOnMain(new SpeechInitTask(0, this.context, message.optString("list")));
                } else {
                    JarvisReader.runOnMain(new ReaderCommandTask(1, this.context, message.optString("cmd"), message.optString("arg", null)));
                }
                break;
            case "tab":
                // Tab names match without regard to case, so "chat" selects Chat; a name that
                // matches no tab does nothing.
                for (NavTab tab : NavTab.values()) {
                    if (tab.name().equalsIgnoreCase(message.optString("name"))) {
                        this.onTab.invoke(tab);
                    }
                }
                break;
            default:
                Log.w(TAG, "unknown bridge message: " + message.optString("t"));
        }
    }

    /** The answer to the microphone permission the recorder asked for. */
    public void permissionResult(boolean granted) {
        // A result with no pending request (askedCap -1) is ignored, so a stray or repeated answer
        // starts nothing.
        long cap = this.askedCap;
        if (cap < 0) {
            return;
        }
        // Cleared before starting, so a second answer to the same request cannot start another
        // recording.
        this.askedCap = -1;
        if (granted) {
            startRecording(cap);
        } else {
            recError("The microphone permission was denied.");
        }
    }

    /** The page is gone: recording, speech and the reader's replies end here. */
    public void dispose() {
        // Cancelled first so the cap task cannot fire on a recorder released here.
        this.handler.removeCallbacks(this.capTask);
        MediaRecorder recorder = this.recorder;
        this.recorder = null;
        if (recorder != null) {
            // stop can throw, for example when nothing has been captured yet. The recorder is
            // released and its file deleted either way, and nothing is sent to the page.
            try {
                recorder.stop();
            } catch (Throwable ignored) {
            }
            recorder.release();
            this.recording.delete();
        }
        TextToSpeech engine = this.engine;
        // Nulled before shutdown, so an engine start callback still pending finds no engine and
        // returns.
        this.engine = null;
        if (engine != null) {
            engine.shutdown();
        }
        TtsCallback sender = JarvisReader.sender;
        // Only the link this bridge set is cleared; a sender set by another bridge stays.
        if (sender != null && sender.bridge == this) {
            JarvisReader.sender = null;
        }
        this.replyProxy = null;
    }

    /** Runs the task once the engine has started (it is made on the first need). */
    private void withEngine(Runnable task) {
        // Once the engine is ready, tasks run at once on the caller's thread.
        if (this.engineReady) {
            task.run();
            return;
        }
        this.waitingForEngine.add(task);
        // Only the first waiting task makes the engine; later ones just join the queue. The start
        // callback is posted to the handler, so engineStarted runs there.
        if (this.engine == null) {
            this.engine = new TextToSpeech(this.context, status -> this.handler.post(() -> engineStarted(status)));
        }
    }

    private void engineStarted(int status) {
        TextToSpeech engine = this.engine;
        // The page was disposed before the engine finished starting.
        if (engine == null) {
            return;
        }
        // Marked ready even when the start fails, so queued and later tasks run instead of waiting
        // forever. A speak that the engine then refuses reports its own error event.
        this.engineReady = true;
        if (status == TextToSpeech.SUCCESS) {
            engine.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String id) {
                    ttsEvent("start", id);
                }

                @Override
                public void onDone(String id) {
                    ttsEvent("done", id);
                }

                @Override
                public void onError(String id) {
                    ttsEvent("error", id);
                }
            });
        } else {
            Log.w(TAG, "text-to-speech did not start: " + status);
        }
        // The queue is copied and cleared before any task runs, so it is empty while they run.
        List<Runnable> tasks = new ArrayList<>(this.waitingForEngine);
        this.waitingForEngine.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    private void speak(JSONObject message) {
        TextToSpeech engine = this.engine;
        if (engine == null) {
            return;
        }
        // A stop message silences current speech and says nothing new.
        if (message.optBoolean("stop")) {
            engine.stop();
            return;
        }
        String voice = message.optString("voice");
        // The voice is chosen by exact name; an empty or unknown name keeps the engine's current
        // voice.
        if (!voice.isEmpty() && engine.getVoices() != null) {
            for (Voice candidate : engine.getVoices()) {
                if (candidate.getName().equals(voice)) {
                    engine.setVoice(candidate);
                }
            }
        }
        if (message.has("rate")) {
            // Applied only when rate is present, and it stays in force for later utterances; 1.0
            // is the normal rate.
            engine.setSpeechRate((float) message.optDouble("rate", 1.0));
        }
        // The increment comes first, so ids start at jarvis-1 and never repeat within this bridge.
        String id = "jarvis-" + ++this.utterances;
        // QUEUE_FLUSH drops whatever is still being said. A refused request gets an error event
        // under its id, because no progress callback will come for it.
        if (engine.speak(message.optString("text"), TextToSpeech.QUEUE_FLUSH, null, id) != TextToSpeech.SUCCESS) {
            ttsEvent("error", id);
        }
    }

    private void ttsEvent(String state, String id) {
        reply(4, "tts", new JsonEntry("state", JsonBuilder.string(state)), new JsonEntry("id", JsonBuilder.string(id)));
    }

    private void startRecording(long maxMs) {
        // One recording at a time; a start while one runs is ignored.
        if (this.recorder != null) {
            return;
        }
        // Without the microphone permission, the limit is kept in askedCap and the permission is
        // requested; permissionResult starts again with that limit.
        if (this.context.checkSelfPermission(MIC) != PackageManager.PERMISSION_GRANTED) {
            this.askedCap = maxMs;
            this.askPermissions.j(new String[] {MIC});
            return;
        }
        // A new file in the cache dir for each recording, named by the current time in ms.
        File file = new File(this.context.getCacheDir(), "jarvis-rec-" + System.currentTimeMillis() + ".ogg");
        MediaRecorder recorder = new MediaRecorder(this.context);
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.OGG);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.OPUS);
            recorder.setOutputFile(file);
            recorder.prepare();
            recorder.start();
        } catch (Throwable error) {
            recorder.release();
            file.delete();
            recError("The microphone could not start: " + error.getMessage());
            return;
        }
        this.recorder = recorder;
        this.recording = file;
        this.recordingSince = SystemClock.elapsedRealtime();
        // Arms the cap: after maxMs ms, capTask stops the recording as capped.
        this.handler.postDelayed(this.capTask, maxMs);
        send("rec", new JsonEntry("state", JsonBuilder.string("recording")));
    }

    /** Ends the recording (capped: at its limit) and sends it to the page from a worker. */
    private void stopRecording(boolean capped) {
        // recorder is cleared first, so whichever comes second, the cap task or the page's stop,
        // returns here.
        MediaRecorder recorder = this.recorder;
        if (recorder == null) {
            return;
        }
        this.recorder = null;
        // Cancels the cap when the page stops the recording first.
        this.handler.removeCallbacks(this.capTask);
        // Measured before stop, so the time stop takes is not counted.
        long durationMs = SystemClock.elapsedRealtime() - this.recordingSince;
        try {
            recorder.stop();
        } catch (Throwable error) {
            Log.w(TAG, "recorder stop failed", error);
        } finally {
            recorder.release();
        }
        // The file is read and sent on a worker thread, with its duration and whether the cap
        // ended it.
        BackgroundTasks.startThread("jarvis-rec", new AudioChunkSender(this.recording, this, durationMs, capped));
    }

    /**
     * Errors go out as a rec event with state error and a readable message.
     */
    private void recError(String message) {
        send("rec", new JsonEntry("state", JsonBuilder.string("error")), new JsonEntry("message", JsonBuilder.string(message)));
    }
}
