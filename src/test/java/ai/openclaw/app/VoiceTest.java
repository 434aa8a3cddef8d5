/*
 * Robolectric tests of the app's voice features: Talk mode speaking replies with the gateway's
 * audio or with system TTS, muting, offline mic phrases queued and sent on connect, the
 * prerequisites for Talk mode, how TTS rate and language are chosen, and a new playback ending the
 * previous one. The first three tests go through start, which runs a GatewayStub, stores its
 * token, installs the Voice host, launches MainActivity and opens the Voice tab. They then step
 * the app with await until a condition holds. The gateway field is shared with the @After hook
 * that closes it. The last tests build view models and coroutine classes directly and run them
 * once with a do-nothing continuation.
 */
package ai.openclaw.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.GlobalScope;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import stubs.gateway.GatewayStub;
import unnamed.ActionHandle;
import unnamed.AudioPlaybackCoroutine;
import unnamed.Completion;
import unnamed.NodeViewModel;
import unnamed.PlaybackSessionHolder;
import unnamed.SpeakCoroutine;
import unnamed.StopCallback;
import unnamed.TalkModeManager;
import unnamed.TalkSpeakRequest;
import unnamed.VoiceConversationEntry;
import unnamed.VoiceDirective;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoiceTest {
  /**
   * Set only by start, so it stays null in tests that never call start, and stopGateway then has
   * nothing to close.
   */
  private GatewayStub gateway;

  @After
  public void stopGateway() {
    if (gateway != null) {
      gateway.close();
    }
  }

  /** The app on the Voice tab, with a recognizer and the gateway stand-in (talk audio on or off), connected or not. */
  private MainActivity start(boolean voice, boolean connected) throws Exception {
    // The last argument is the voice flag, which sets whether the stub supplies talk audio. The
    // "secret" token must match the value stored under gateway.token.node-1 below.
    gateway = new GatewayStub("secret", null, List.of(), "stub-gateway", "0.1-stub", 20L, voice);
    // The port this returns is what the connected prefs point the app at.
    int port = gateway.start(0);
    // The key ends in node-1 to match the node.instanceId pref. commit() writes synchronously, so
    // the token is stored before the activity launches.
    RuntimeEnvironment.getApplication().getSharedPreferences("openclaw.secure", 0).edit().putString("gateway.token.node-1", "secret").commit();
    StartApp.Voice.install();
    // Voice.played keeps a static list, so this drains audio left over from earlier tests. Later
    // assertions then see only this test's playback.
    StartApp.Voice.played();
    // Only the connected case adds the manual gateway host and port. Without them the app has
    // nowhere to connect and stays offline.
    MainActivity activity = Screen.launch(null, connected
        ? Map.of("onboarding.completed", true, "node.instanceId", "node-1", "gateway.manual.enabled", true, "gateway.manual.host", "127.0.0.1", "gateway.manual.port", port)
        : Map.of("onboarding.completed", true, "node.instanceId", "node-1"));
    assertTrue(Screen.tap(activity, "Voice"));
    return activity;
  }

  private static void await(MainActivity activity, String what, BooleanSupplier condition) throws InterruptedException {
    // Polls every 20 ms for up to 20 s, and the failure message lists the screen's texts. Each
    // pass renders a frame. It also lets any new TextToSpeech finish its start through
    // Voice.startTts, because no tts: step is set.
    for (long end = System.currentTimeMillis() + 20_000; !condition.getAsBoolean(); Thread.sleep(20)) {
      assertTrue("timed out waiting for " + what + " in " + Screen.texts(activity), System.currentTimeMillis() < end);
      Screen.frame(activity);
      StartApp.Voice.startTts();
    }
  }

  /**
   * Reads the newest conversation entry, so it throws if the conversation is still empty.
   */
  private static String lastReply(MainActivity activity) {
    List<VoiceConversationEntry> turns = activity.getViewModel().getMicConversation().getValue();
    return turns.get(turns.size() - 1).getText();
  }

  @Test
  public void talkSpeaksEachReplyWithTheGatewaysAudioUntilMuted() throws Exception {
    MainActivity activity = start(true, true);
    await(activity, "connected", () -> activity.getViewModel().isConnected().getValue());
    assertTrue(Screen.tap(activity, "Talk"));
    assertTrue(StartApp.Voice.answerPermission(activity, true));
    await(activity, "listening", () -> Screen.shows(activity, "Talk listening"));

    assertTrue(StartApp.Voice.hear("hello there"));
    await(activity, "the reply spoken", () -> Screen.shows(activity, "Words: 2") && Screen.shows(activity, "Talk listening"));
    assertTrue(Screen.shows(activity, "hello there"));
    // The stub's audio is 1280 bytes per reply character at 16000 Hz, so a 10-character reply
    // gives one entry of "12800 bytes at 16000 Hz". played() drains the list, so the check below
    // sees only audio played after this point.
    assertEquals(List.of(1280 * lastReply(activity).length() + " bytes at 16000 Hz"), StartApp.Voice.played());

    assertTrue(Screen.tap(activity, "Speaker"));
    assertTrue(Screen.shows(activity, "Muted"));
    assertTrue(StartApp.Voice.hear("turn on the lights"));
    await(activity, "the reply", () -> Screen.shows(activity, "Words: 4") && Screen.shows(activity, "Talk listening"));
    assertEquals(List.of(), StartApp.Voice.played());
    // While muted, no audio is played and no TextToSpeech is ever created.
    assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
  }

  @Test
  public void withoutGatewayAudioTalkSpeaksTheReplyWithSystemTts() throws Exception {
    MainActivity activity = start(false, true);
    await(activity, "connected", () -> activity.getViewModel().isConnected().getValue());
    assertTrue(Screen.tap(activity, "Talk"));
    assertTrue(StartApp.Voice.answerPermission(activity, true));
    assertTrue(StartApp.Voice.hear("hello there"));
    await(activity, "the reply spoken", () -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null
        && Shadows.shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList().size() == 1 && Screen.shows(activity, "Talk listening"));
    // With the gateway's audio off, the reply is spoken once by system TTS, word for word as the
    // last conversation entry.
    assertEquals(lastReply(activity), Shadows.shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    assertEquals(List.of(), StartApp.Voice.played());
  }

  @Test
  public void micQueuesPhrasesOfflineAndSendsThemInOrderOnConnect() throws Exception {
    MainActivity activity = start(true, false);
    // The app is offline here. Tapping "Mic off" and granting the permission starts listening.
    assertTrue(Screen.tap(activity, "Mic off"));
    assertTrue(StartApp.Voice.answerPermission(activity, true));
    assertTrue(Screen.shows(activity, "Listening"));
    assertTrue(StartApp.Voice.hear("one"));
    assertTrue(StartApp.Voice.hear("two"));
    Screen.frame(activity);
    assertTrue(Screen.shows(activity, "2 queued"));

    // Calls start(0) again on the same stub only to get the port for the manual URL.
    activity.getViewModel().connectManual("http://127.0.0.1:" + gateway.start(0));
    // Four entries means two phrases and two replies. The check waits until the fourth entry has
    // stopped streaming.
    await(activity, "both replies", () -> activity.getViewModel().getMicConversation().getValue().size() == 4
        && !activity.getViewModel().getMicConversation().getValue().get(3).isStreaming());
    List<String> sent = new ArrayList<>();
    for (String frame : gateway.getReceived()) {
      if (frame.contains("chat.send")) {
        // The greedy .* keeps the value of the last "text" field in each chat.send frame.
        sent.add(frame.replaceAll(".*\"text\":\"([^\"]*)\".*", "$1"));
      }
    }
    assertEquals(List.of("one", "two"), sent);
    // The stub's reply counts words, as "Words: 2" did for "hello there". The phrase "two" sent
    // last therefore gives "Words: 1".
    assertTrue(lastReply(activity).contains("Words: 1"));
  }

  @Test
  public void talkModeNeedsARecognizerAndTheMicrophone() throws Exception {
    // A fresh view model with no activity. Before Voice.install no recognition service is
    // registered, so enabling Talk fails at the recognizer. After install it fails at the missing
    // microphone permission.
    TalkModeManager talk = new NodeViewModel(RuntimeEnvironment.getApplication()).ensureSession().getTalk();
    talk.setEnabled(true);
    ShadowLooper.idleMainLooper();
    assertEquals("Speech recognizer unavailable", talk.errorCell.getValue());

    StartApp.Voice.install();
    talk.setEnabled(true);
    ShadowLooper.idleMainLooper();
    assertEquals("Microphone permission required", talk.errorCell.getValue());
  }

  @Test
  public void systemTtsTakesTheRequestsRateAndLanguage() throws Exception {
    TalkModeManager talk = new NodeViewModel(RuntimeEnvironment.getApplication()).ensureSession().getTalk();
    // rateWpm over 175 words a minute wins over speed; a rate outside (0.5, 2) speaks at 1.
    assertEquals(120, rate(talk, request(null, 1.5, 210)));
    // A rateWpm of 0 is not over 175, so the speed of 1.5 applies and reads as 150.
    assertEquals(150, rate(talk, request(null, 1.5, 0)));
    // 350 / 175 = 2, which is not inside (0.5, 2), so the rate falls back to 1 and reads as 100.
    assertEquals(100, rate(talk, request(null, 1.5, 350)));
    // 0.5 is the open interval's lower end, so it is excluded and the rate is 1.
    assertEquals(100, rate(talk, request(null, 0.5, null)));
    // "english" is accepted, while "fr" throws IllegalStateException.
    assertEquals(100, rate(talk, request("english", null, null)));
    try {
      rate(talk, request("fr", null, null));
      fail();
    } catch (IllegalStateException e) {
      assertEquals("Language unavailable on this device", e.getMessage());
    }
  }

  @Test
  public void aNewPlaybackEndsTheLastOne() throws Exception {
    // A 16-bit mono 16 kHz track that is already playing stands as the earlier playback.
    AudioTrack earlier = new AudioTrack.Builder().setAudioAttributes(new AudioAttributes.Builder().build())
        .setAudioFormat(new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setSampleRate(16000).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build())
        .setBufferSizeInBytes(64000).build();
    earlier.play();
    Completion done = new Completion();
    PlaybackSessionHolder holder = new PlaybackSessionHolder();
    // The holder's current handle carries the completion and the earlier track, so the new
    // playback must stop both and clear the holder.
    holder.current = new ActionHandle(4, new StopCallback(done, null, earlier, 6));
    StartApp.Voice.played();

    // Runs one playback of 1280 zero bytes at 16000 Hz against the same holder.
    new AudioPlaybackCoroutine(16000, new byte[1280], holder).invoke(null, continuation());
    assertEquals(AudioTrack.PLAYSTATE_STOPPED, earlier.getPlayState());
    assertTrue(done.isCompleted());
    assertNull(holder.current);
  }

  private static TalkSpeakRequest request(String language, Double speed, Integer rateWpm) {
    return new TalkSpeakRequest("hi", null, null, null, speed, rateWpm, null, null, null, null, null, null, language, null);
  }

  /** The speech rate (in hundredths) SpeakCoroutine sets for this request. */
  private static int rate(TalkModeManager talk, TalkSpeakRequest request) {
    TextToSpeech tts = new TextToSpeech(RuntimeEnvironment.getApplication(), status -> { });
    // Runs the speak coroutine's body once on GlobalScope. TextToSpeech keeps the speech rate in
    // hundredths under "rate" in its private mParams bundle, which is why the reflection read
    // returns 150 for 1.5.
    new SpeakCoroutine(talk, 1, new VoiceDirective(request), tts, "hi", "u1", CompletableDeferredKt.CompletableDeferred(null), null).invoke(GlobalScope.INSTANCE, continuation());
    return ((Bundle) ReflectionHelpers.getField(tts, "mParams")).getInt("rate");
  }

  /**
   * The continuation has an empty context and ignores whatever it is resumed with. Coroutine
   * bodies run through it only up to their first suspension, and their results are discarded.
   */
  private static Continuation<Object> continuation() {
    return new Continuation<Object>() {
      @Override
      public kotlin.coroutines.CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
      }

      @Override
      public void resumeWith(Object result) {
      }
    };
  }
}
