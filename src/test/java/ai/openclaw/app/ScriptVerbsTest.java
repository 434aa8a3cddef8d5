/*
 * Exercises the script verbs buzz, keepAwake, open, play and say through VerbDispatcher, as well
 * as a pack script run by JarvisScriptRunner, the parsing of a voice-effects file, and the pack
 * check against a door stub. A verb's result is a JsonObject compared as text, and a refused call
 * is an IllegalArgumentException whose message must match exactly. Pack scripts run from a
 * temporary folder holding a manifest and main.js, and their trace lists each verb call with its
 * result. Two shadows store, in static fields, the headers a MediaPlayer receives and the sample
 * rate of each AudioTrack played, so the asserts can read them afterwards.
 */
package ai.openclaw.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.PowerManager;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.view.WindowManager;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

import stubs.door.DoorStub;
import unnamed.AudioPlayer;
import unnamed.ChatSource;
import unnamed.AppGlobals;
import unnamed.DispatchRunnable;
import unnamed.JarvisScriptRunner;
import unnamed.SpeechPlayback;
import unnamed.VerbDispatcher;
import unnamed.VoiceFx;
import unnamed.VoiceFxPackManager;

/** Script verbs, pack scripts and the voice-effects pack check. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ScriptVerbsTest.HeaderPlayer.class, ScriptVerbsTest.RateTrack.class})
public class ScriptVerbsTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private NodeApp app;

  /** The MediaPlayer as Robolectric's, keeping the headers a data source is set with. */
  @Implements(MediaPlayer.class)
  public static class HeaderPlayer extends ShadowMediaPlayer {
    /**
     * Headers of the latest setDataSource call. Each call replaces them, so a check sees the most
     * recent play.
     */
    static Map<String, String> headers;

    @Implementation
    @Override
    protected void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
      HeaderPlayer.headers = headers;
      super.setDataSource(context, uri, headers);
    }
  }

  /** The AudioTrack as Robolectric's, keeping the sample rate of each one played. */
  @Implements(AudioTrack.class)
  public static class RateTrack extends ShadowAudioTrack {
    /**
     * Sample rates of the tracks played, in play order. The say test expects exactly one entry.
     */
    static final List<Integer> rates = new ArrayList<>();
    /**
     * The real track, whose rate is read when play is called.
     */
    @RealObject AudioTrack track;

    @Implementation
    @Override
    protected void play() {
      rates.add(track.getSampleRate());
      super.play();
    }
  }

  @Before
  public void setUp() {
    // Used as the context of every verb, script and pack-check call.
    app = (NodeApp) RuntimeEnvironment.getApplication();
    PackageInfo webView = new PackageInfo();
    webView.packageName = "com.google.android.webview";
    ShadowWebView.setCurrentWebViewPackage(webView);
  }

  // Resets the foreground flag, the activity reference and the chat base URL, all static globals
  // that tests set.
  @After
  public void tearDown() {
    AppGlobals.inForeground = false;
    AppGlobals.activityRef = null;
    ChatSource.current.baseUrl.setValue(null);
  }

  // Parses args, which must be a JSON object, and dispatches the verb against the application.
  private JsonObject verb(String verb, String args) {
    return VerbDispatcher.dispatch(app, verb, (JsonObject) Json.Default.parseToJsonElement(args));
  }

  // Passes only if the verb throws IllegalArgumentException with exactly this message. The
  // AssertionError from fail is not caught here, so a verb that runs without refusing fails the
  // test.
  private void refused(String message, String verb, String args) {
    try {
      verb(verb, args);
      fail("no refusal for " + args);
    } catch (IllegalArgumentException e) {
      assertEquals(message, e.getMessage());
    }
  }

  /** Runs the event through the pack's script in the pack folder made of this script. */
  private JsonObject event(String script, boolean dispatch) throws Exception {
    // A fresh folder per call. The manifest's version 3 appears as pack in the trace. The start
    // event is sent with an empty JsonObject, and dispatch false records calls without running
    // them.
    File pack = folder.newFolder();
    Files.writeString(new File(pack, "manifest.json").toPath(), "{\"script\":\"main.js\",\"version\":3}");
    Files.writeString(new File(pack, "main.js").toPath(), script);
    return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, done) -> JarvisScriptRunner.INSTANCE.dispatchEvent(app, pack, "start", new JsonObject(Map.of()), dispatch, done));
  }

  // Runs the pack check under the name test and returns its status text.
  private String check() throws Exception {
    return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> VoiceFxPackManager.INSTANCE.runCheck(app, "test", done));
  }

  @Test
  public void aPackScriptsStartEventMakesItsVerbCalls() throws Exception {
    // call('reboot') names an unknown verb. It is left out of the trace's calls, and the log
    // reports one dropped call.
    JsonObject trace = event("on('start', function (meta) { buzz([100, 200]); call('reboot', {});"
        + " badge(2, ['Mail', 'News']); notify(meta.event, meta.phone.locked ? 'locked' : 'open'); });", true);
    assertEquals("{\"event\":\"start\",\"pack\":3,\"handled\":true,\"calls\":["
        + "{\"verb\":\"buzz\",\"result\":{\"buzzed\":true,\"ms\":300}},"
        + "{\"verb\":\"badge\",\"result\":{\"count\":2,\"shown\":true}},"
        + "{\"verb\":\"notify\",\"result\":{\"posted\":true}}]}", trace.toString());
    // The vibrator pattern starts with a 0 ms wait, then 100 ms on and 200 ms off, which sums to
    // the 300 ms that buzz reports.
    assertArrayEquals(new long[] {0, 100, 200}, shadowOf(app.getSystemService(Vibrator.class)).getPattern());
    List<String> shown = new ArrayList<>();
    for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
      shown.add(n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }
    // badge(2, [...]) posts a count title with the names joined by a middle dot. The notify text
    // is open because meta.phone.locked is false here.
    assertTrue(shown.toString(), shown.contains("2 chats have a new answer / Mail \u00b7 News") && shown.contains("start / open"));
    assertTrue(ShadowLog.getLogsForTag("JarvisScript").get(0).msg.contains("dropped 1 call(s)"));
  }

  @Test
  public void callsAreCappedAtTwentyNotRunOnAskAndAFailingVerbIsAnEntry() throws Exception {
    // No on('start') handler and dispatch false: of 25 top-level buzz calls only 20 are traced,
    // the 20th reads not run, and handled is false.
    JsonObject trace = event("for (var i = 0; i < 25; i++) buzz(50);", false);
    assertEquals("false", trace.get("handled").toString());
    assertEquals(20, ((List<?>) trace.get("calls")).size());
    assertEquals("{\"verb\":\"buzz\",\"result\":\"not run\"}", ((List<?>) trace.get("calls")).get(19).toString());

    // A failing verb becomes an error entry holding its refusal message, and the next call still
    // runs: keepAwake(0) reports awake false.
    trace = event("on('start', function () { buzz([1, 'x']); keepAwake(0); });", true);
    assertEquals("[{\"verb\":\"buzz\",\"result\":{\"error\":\"buzz: pattern holds a non-number\"}},"
        + "{\"verb\":\"keepAwake\",\"result\":{\"awake\":false}}]", trace.get("calls").toString());
  }

  @Test
  public void buzzChecksItsPattern() {
    // A single 5000 ms number is cut to 2000 ms, and no pattern at all gives an 80 ms buzz.
    assertEquals("{\"buzzed\":true,\"ms\":2000}", verb("buzz", "{\"pattern\":5000}").toString());
    assertEquals("{\"buzzed\":true,\"ms\":80}", verb("buzz", "{}").toString());
    refused("buzz: pattern holds a non-number", "buzz", "{\"pattern\":[1,\"x\"]}");
    refused("buzz: pattern is not a number", "buzz", "{\"pattern\":\"long\"}");
    refused("buzz: pattern must be a number or a list", "buzz", "{\"pattern\":{}}");
    refused("buzz: 1 to 20 steps", "buzz", "{\"pattern\":[]}");
    // A list needs 1 to 20 steps summing to at most 10 s. This one sums to 10001 ms, so it is
    // refused, where a single long number is cut instead.
    refused("buzz: longer than 10 s", "buzz", "{\"pattern\":[2000,2000,2000,2000,2000,1]}");
    refused("unknown verb reboot", "reboot", "{}");
  }

  @Test
  public void keepAwakeHoldsTheLockAndTheScreenThenFreesThem() {
    // With an activity in AppGlobals.activityRef and inForeground true, keepAwake also keeps the
    // screen on, which the result reports as screen true.
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    AppGlobals.activityRef = new WeakReference<>(activity);
    AppGlobals.inForeground = true;
    assertEquals("{\"awake\":true,\"minutes\":2.5,\"screen\":true}", verb("keepAwake", "{\"minutes\":2.5}").toString());
    PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
    assertTrue(lock.isHeld());
    // The window flag is checked after the main looper idles, where the window change runs.
    ShadowLooper.idleMainLooper();
    assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

    // minutes 0 releases the lock and clears the flag, again once the looper has run.
    assertEquals("{\"awake\":false}", verb("keepAwake", "{\"minutes\":0}").toString());
    ShadowLooper.idleMainLooper();
    assertFalse(lock.isHeld());
    assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  @Test
  public void openStartsTheViewInFrontElseNotifies() {
    AppGlobals.inForeground = true;
    // In the foreground, open starts the JARVIS_OPEN activity with the screen name capitalized:
    // tinker becomes Tinker.
    assertEquals("{\"opened\":true}", verb("open", "{\"screen\":\"tinker\"}").toString());
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals("ai.openclaw.app.action.JARVIS_OPEN", started.getAction());
    assertEquals("Tinker", started.getStringExtra("jarvis.open.screen"));

    // In the background it posts a notification for the link instead. Only screens and http or
    // https links are accepted.
    AppGlobals.inForeground = false;
    assertEquals("{\"opened\":false,\"notified\":true}", verb("open", "{\"url\":\"https://example.org/a\"}").toString());
    Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
    assertEquals("Tap to open https://example.org/a", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    refused("not a screen or an http(s) link: ftp://example.org/a", "open", "{\"url\":\"ftp://example.org/a\"}");
  }

  @Test
  public void playSendsTheDeviceHeaderOnlyToTheDoor() {
    Screen.store("openclaw.secure", Map.of("jarvis.device.token", "abcdefgh12"));
    ChatSource.current.baseUrl.setValue("http://127.0.0.1:18794");
    Uri song = Uri.parse("http://127.0.0.1:18794/files/a.mp3");
    // Media info is registered for both URLs so the shadow player accepts them as data sources.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, song), new ShadowMediaPlayer.MediaInfo());
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse("https://example.org/b.mp3")), new ShadowMediaPlayer.MediaInfo());

    assertEquals("{\"playing\":true}", verb("play", "{\"url\":\"/files/a.mp3\"}").toString());
    ShadowLooper.idleMainLooper();
    // Only the door's URL gets the device header with the stored token. The outside link gets an
    // empty header map.
    assertEquals(Map.of("X-Jarvis-Device", "abcdefgh12"), HeaderPlayer.headers);
    verb("play", "{\"url\":\"https://example.org/b.mp3\"}");
    ShadowLooper.idleMainLooper();
    assertEquals(Map.of(), HeaderPlayer.headers);
    // A file URL is neither an http(s) link nor a door path.
    refused("play: http(s) URL or door path only", "play", "{\"url\":\"file:///sdcard/a.mp3\"}");
  }

  @Test
  public void saySpeaksItsTextAndPlaysItAtThePacksRate() throws Exception {
    // The text is trimmed before synthesis. Speech runs on the looper of SpeechPlayback.handler,
    // which the test idles after the main one before reporting init SUCCESS.
    assertEquals("{\"queued\":true}", verb("say", "{\"text\":\"  Good evening  \"}").toString());
    ShadowLooper.idleMainLooper();
    shadowOf(SpeechPlayback.handler.getLooper()).idle();
    TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
    shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
    assertEquals("Good evening", shadowOf(tts).getLastSynthesizeToFileText());
    refused("say: text is required", "say", "{\"text\":\" \"}");

    // The factory voice plays at its playback rate; a 1.5 rate makes 22050 Hz play at 33075.
    VoiceFx fx = VoiceFxPackManager.loadVoiceFx(app);
    // Copies the factory voice-fx asset into pack 7 with playbackRate changed and points
    // pack/state.json at 7, so the next load reads the pack's file. The replace needs the asset to
    // contain exactly "playbackRate": 1.0 with one space; otherwise nothing changes and the 1.5
    // check fails.
    String factory = new String(app.getAssets().open("pack/voice-fx.json").readAllBytes());
    File pack = new File(app.getFilesDir(), "pack/7");
    pack.mkdirs();
    Files.writeString(new File(pack, "voice-fx.json").toPath(), factory.replace("\"playbackRate\": 1.0", "\"playbackRate\": 1.5"));
    Files.writeString(new File(app.getFilesDir(), "pack/state.json").toPath(), "{\"current\":7}");
    VoiceFx packed = VoiceFxPackManager.loadVoiceFx(app);
    // fx was loaded before pack 7 existed, so it keeps the factory values.
    assertEquals(1.0, fx.speech.playbackRate, 0);
    assertEquals(4000.0, fx.chain.treble.value, 0);
    assertEquals(1.5, packed.speech.playbackRate, 0);

    File wav = folder.newFile("say.wav");
    // 2205 samples at 22050 Hz make 0.1 s of silence.
    Files.write(wav.toPath(), wave(22050, new short[2205]));
    // Plays the file with the pack's effects and deletes it afterwards, as the last assert checks.
    new DispatchRunnable(app, wav, packed, 19).run();
    assertEquals(List.of(33075), RateTrack.rates);
    assertFalse(wav.exists());
  }

  // Writes a 44-byte header followed by 16-bit little-endian samples. The header holds the sample
  // rate, a byte rate of twice that, 2-byte frames and 16 bits per sample. For 2205 samples the
  // data is 4410 bytes, the array 4454 bytes, and the size field 36 + 4410 = 4446.
  private static byte[] wave(int rate, short[] samples) {
    ByteBuffer out = ByteBuffer.allocate(44 + 2 * samples.length).order(ByteOrder.LITTLE_ENDIAN);
    out.putInt(0x46464952).putInt(36 + 2 * samples.length).putInt(0x45564157).putInt(0x20746d66).putInt(16)
        .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(2 * rate).putShort((short) 2).putShort((short) 16)
        .putInt(0x61746164).putInt(2 * samples.length);
    for (short sample : samples) {
      out.putShort(sample);
    }
    return out.array();
  }

  @Test
  public void voiceFxNeedsEveryPart() {
    try {
      // Only format is given, so decoding fails, and the message names the missing speech part.
      Json.Default.decodeFromString(VoiceFx.serializer(), "{\"format\":1}");
      fail();
    } catch (Exception e) {
      assertTrue(e.getMessage(), e.getMessage().contains("speech"));
    }
  }

  @Test
  public void packCheckAtTheDoor() throws Exception {
    // The check reports the first missing step. Without a device token it says not paired. With a
    // token but no gateway URLs it says no door answers. With the door but nothing published it
    // says no pack published.
    assertEquals("not paired", check());
    DoorStub door = new DoorStub("abcdefgh12", folder.newFolder("door"), null, null, "stub-door");
    try {
      Screen.store("openclaw.secure", Map.of("jarvis.device.token", "abcdefgh12"));
      assertEquals("no door answers", check());
      // Points the runtime config at the stub door, using the port from start(0).
      app.getRuntimeConfig().setGatewayUrls(List.of("http://127.0.0.1:" + door.start(0)));
      assertEquals("no pack published", check());
      // Publishes a bundle in the door's folder at app/packs/pack-2.zip. The check then fetches
      // pack.json, which the door log shows was served with 200, and still reports it unreadable.
      File bundle = new File(door.getDir(), "app/packs/pack-2.zip");
      bundle.getParentFile().mkdirs();
      Files.write(bundle.toPath(), new byte[] {'P', 'K', 5, 6});
      // The digest pattern is a hidden string left blank, so no published pack.json passes.
      assertEquals("pack.json unreadable", check());
      assertTrue(door.getLog().stream().anyMatch(line -> line.contains("GET /door/app/pack.json -> 200")));
    } finally {
      // Closed in finally, so a failed assert does not leave the door running.
      door.close();
    }
  }
}
