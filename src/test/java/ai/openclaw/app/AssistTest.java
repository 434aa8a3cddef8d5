/*
 * Robolectric tests of the assist entry point: an assist intent makes MainActivity start a speech
 * recognizer, and the recognized text is pushed into the WebView page through JarvisAssistBridge,
 * retried on a 500 ms timer until the page accepts it or the tries run out.
 * JarvisAssistBridge.pendingPrompt and WebViewRegistry.webViewRef are static state that the tests
 * set and read directly.
 */
package ai.openclaw.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.speech.RecognizerIntent;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import unnamed.JarvisAssistBridge;
import unnamed.ScriptResultCallback;
import unnamed.WebViewRegistry;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AssistTest {
  /**
   * Runs after every test so that a prompt or page left by one test cannot be picked up by the
   * next one's retries.
   */
  @After
  public void forgetPrompt() {
    JarvisAssistBridge.pendingPrompt = null;
    WebViewRegistry.webViewRef = null;
  }

  @Test
  public void assistAsksForSpeechOnceButNotFromHistory() throws Exception {
    MainActivity activity = MainActivityTest.start(new Intent(Intent.ACTION_ASSIST), true);
    Intent speech = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
    assertEquals("free_form", speech.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));
    assertEquals("Jarvis is listening", speech.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
    // Once speech is requested, the activity's intent is replaced with ACTION_MAIN, so the same
    // intent does not ask again.
    assertEquals(Intent.ACTION_MAIN, activity.getIntent().getAction());

    // A launch replayed from recents carries FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY and must not open
    // the recognizer.
    MainActivity fromHistory = MainActivityTest.start(new Intent(Intent.ACTION_ASSIST).addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY), true);
    assertNull(Shadows.shadowOf(fromHistory).getNextStartedActivityForResult());
  }

  @Test
  public void withoutARecognizerTheUserIsTold() throws Exception {
    // With activity checks on, Robolectric refuses intents that nothing resolves, so the speech
    // request fails.
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    MainActivityTest.start(new Intent(Intent.ACTION_ASSIST), true);
    assertEquals("No speech recognizer on this phone", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void spokenPromptReachesThePageAgainUntilItTakesIt() throws Exception {
    MainActivity activity = MainActivityTest.start(new Intent(Intent.ACTION_ASSIST), true);
    WebView web = new WebView(activity);
    WebViewRegistry.webViewRef = new WeakReference<>(web);
    // The result is trimmed, so " hi " reaches the page as f("hi").
    assertTrue(Screen.answer(activity, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of(" hi ")))));
    ShadowWebView page = Shadows.shadowOf(web);
    assertTrue(page.getLastEvaluatedJavascript(), page.getLastEvaluatedJavascript().contains("f(\"hi\")"));

    ValueCallback<String> first = page.getLastEvaluatedJavascriptCallback();
    // "false" means the page did not take the prompt; the retry is due 500 ms later, so at 499 ms
    // the first callback is still current and at 500 ms one with attempt 1 replaces it.
    first.onReceiveValue("false");
    ShadowLooper.idleMainLooper(499, TimeUnit.MILLISECONDS);
    assertSame(first, page.getLastEvaluatedJavascriptCallback());
    ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
    ScriptResultCallback retry = (ScriptResultCallback) page.getLastEvaluatedJavascriptCallback();
    assertEquals(1, retry.attempt);
    retry.onReceiveValue("true");
    assertNull(JarvisAssistBridge.pendingPrompt);
  }

  @Test
  public void withoutAPageThePromptIsDroppedAfterSixtyTries() {
    JarvisAssistBridge.pendingPrompt = "hi";
    JarvisAssistBridge.sendPrompt("hi", 0);
    ShadowLooper.idleMainLooper(59 * 500 - 1, TimeUnit.MILLISECONDS);
    assertEquals("hi", JarvisAssistBridge.pendingPrompt);
    ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
    assertNull(JarvisAssistBridge.pendingPrompt);
  }
}
