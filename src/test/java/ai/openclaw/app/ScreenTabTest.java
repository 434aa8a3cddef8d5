package ai.openclaw.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.webkit.WebView;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;

import stubs.door.DoorStub;
import stubs.scanner.Event;
import stubs.scanner.Message;
import stubs.scanner.Payload;
import unnamed.AudioChunkSender;
import unnamed.BridgeMessageListener;
import unnamed.ChatSource;
import unnamed.ConnectedState;
import unnamed.AppGlobals;
import unnamed.DoorLinkCoroutineKt;
import unnamed.LoadingState;
import unnamed.LocalDoorServer;
import unnamed.NativeSession;
import unnamed.NodeViewModel;
import unnamed.PermissionResultHandler;
import unnamed.SettingsSaveAction;
import unnamed.WebViewSession;
import unnamed.go5;
import unnamed.qc3;
import unnamed.MutableState;

/** The Screen tab's door page, its local proxy and web bridge, and pairing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenTabTest {
  private static final String PAGE = "http://127.0.0.1:18795/tinker/";
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  /**
   * Set only by startDoor and null in tests that start no door, which is why stop checks it first.
   */
  private DoorStub door;

  /**
   * Closes the door and the proxy's server socket, releasing its port, then clears the globals a
   * test may have set so none carries into the next test.
   */
  @After
  public void stop() throws Exception {
    if (door != null) {
      door.close();
    }
    ServerSocket proxy = LocalDoorServer.socket;
    if (proxy != null) {
      proxy.close();
      LocalDoorServer.socket = null;
    }
    AppGlobals.webViewRef = null;
    ChatSource.current.baseUrl.setValue(null);
  }

  private String startDoor(String gatewayToken) throws Exception {
    door = new DoorStub("abcdefgh12", folder.newFolder("door"), null, gatewayToken, "stub-door");
    return "http://127.0.0.1:" + door.start(0);
  }

  /**
   * Polls the condition every 20 ms and lets the UI settle through Screen.idle between checks. It
   * fails with a message naming the wait once 20 s have passed. The condition is checked first, so
   * one that already holds returns without any idle.
   */
  private static void until(String what, BooleanSupplier condition) throws Exception {
    for (long end = System.currentTimeMillis() + 20_000; !condition.getAsBoolean(); Thread.sleep(20)) {
      assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
      Screen.idle();
    }
  }

  @Test
  public void pairingLinkConnectsAtTheDoorAndTheScreenTabShowsItsPageThroughTheProxy() throws Exception {
    // The door requires gateway token secret, which the link passes as gw.
    String base = startDoor("secret");
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("jarvis://pair?door=" + base.substring(7) + "&device=abcdefgh12&gw=secret"));
    MainActivity activity = Screen.launch(link, Map.of("onboarding.completed", true, "jarvis.doors", base));
    // The link first opens a confirmation that names the door's base URL.
    assertTrue(Screen.shows(activity, "Pair with " + base + "?"));
    Screen.tap(activity, "Pair");
    NodeViewModel viewModel = activity.getViewModel();
    // After Pair the door is the only gateway URL, and the link's device and gw values have become
    // the stored device token and gateway token.
    assertEquals(List.of(base), viewModel.getGatewayUrls().getValue());
    assertEquals("abcdefgh12", viewModel.settings.loadDeviceToken());
    assertEquals("secret", viewModel.getGatewayToken().getValue());
    assertTrue(viewModel.getJarvisPaired().getValue());
    // The connection completes asynchronously, so the test waits for the status text that names
    // the stub's gateway.
    until("connected", () -> Screen.shows(activity, "Connected to stub-gateway"));

    Screen.tap(activity, "Screen");
    // The tab publishes its WebView through AppGlobals.webViewRef. The wait ends once that view's
    // last loaded URL is the proxy page.
    until("page loaded", () -> AppGlobals.webViewRef != null && PAGE.equals(shadowOf((WebView) AppGlobals.webViewRef.get()).getLastLoadedUrl()));
    // Fetching the proxy URL outside the WebView shows what the proxy serves: the door's own page,
    // which reports the host it was reached as.
    String page = new OkHttpClient().newCall(new Request.Builder().url(PAGE).build()).execute().body().string();
    assertTrue(page, page.contains("<h1>stub-door</h1><p>reached as 127.0.0.1:18795</p>"));
  }

  @Test
  public void screenTabSaysWhenUnpairedOrWhenNoDoorAnswers() throws Exception {
    // Port 9 on loopback is the only door, and the test expects nothing to answer there.
    MainActivity activity = Screen.launch(null, Map.of("onboarding.completed", true, "jarvis.doors", "http://127.0.0.1:9"));
    Screen.tap(activity, "Screen");
    // With no device token stored, the tab shows the unpaired text.
    until("unpaired", () -> Screen.shows(activity, "This phone is not paired with a door yet."));
    // Storing a token and tapping Retry gets past the unpaired check. The tab then reports that no
    // door answered and names the URL it tried.
    Screen.store("openclaw.secure", Map.of("jarvis.device.token", "abcdefgh12"));
    Screen.tap(activity, "Retry");
    until("no door", () -> Screen.shows(activity, "No door answered (http://127.0.0.1:9). Is Tailscale on?"));
  }

  /**
   * Lets the lambda below throw InterruptedException, which runBlocking declares and a Runnable
   * could not pass on.
   */
  private interface Refresh {
    void run() throws InterruptedException;
  }

  @Test
  public void doorPageReloadsOnlyOnRetryNewRevisionOrAnotherEndpoint() throws Exception {
    String base = startDoor(null);
    Screen.store("openclaw.secure", Map.of("jarvis.device.token", "abcdefgh12"));
    NodeViewModel viewModel = Screen.launch(null, Map.of("onboarding.completed", true, "jarvis.doors", base)).getViewModel();
    // A bare WebView, a fresh session and the state, revision and retry counter are built here so
    // that refreshDoorView runs outside the tab.
    WebView web = new WebView(RuntimeEnvironment.getApplication());
    WebViewSession session = new WebViewSession();
    MutableState state = go5.h(LoadingState.INSTANCE);
    MutableState revision = go5.h(0);
    qc3 retries = new qc3(0);
    // Each refresh clears session.pageUrl first. Afterwards, null means that call loaded nothing,
    // and PAGE means it loaded the door page.
    Refresh refresh = () -> {
      session.pageUrl = null;
      BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) ->
          DoorLinkCoroutineKt.refreshDoorView(state, viewModel, session, web, revision, retries, (Continuation) done));
    };
    refresh.run();
    assertEquals(PAGE, session.pageUrl);
    assertTrue(state.getValue() instanceof ConnectedState);
    // Same revision and retry count with the page already shown, so there is no reload.
    refresh.run();
    assertNull(session.pageUrl);
    // A new revision reloads the page.
    revision.setValue(1);
    refresh.run();
    assertEquals(PAGE, session.pageUrl);
    // A changed retry count reloads the page even though the revision is unchanged.
    retries.setIntValue(1);
    refresh.run();
    assertEquals(PAGE, session.pageUrl);
    retries.setIntValue(0);
    // Retries are back at 0 and the revision is unchanged, but the view now shows another URL, so
    // refresh loads the door page again. The check reads web.getUrl, the view's current URL.
    web.loadUrl("http://example.com/");
    refresh.run();
    assertEquals(PAGE, web.getUrl());
  }

  @Test
  public void bridgeSharesCopiesListsVoicesAndSendsRecordings() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    WebViewSession session = new WebViewSession();
    // Both callbacks do nothing and return Unit, as their Kotlin function types require.
    NativeSession bridge = new NativeSession(app, tab -> Unit.INSTANCE, permissions -> Unit.INSTANCE);
    session.nativeSession = bridge;
    List<String> replies = new ArrayList<>();
    // Collects every text reply the bridge posts to the page and drops byte replies. The asserts
    // below index these replies in arrival order.
    JavaScriptReplyProxy page = new JavaScriptReplyProxy() {
      @Override
      public void postMessage(String message) {
        replies.add(message);
      }

      @Override
      public void postMessage(byte[] message) {
      }
    };
    BridgeMessageListener listener = new BridgeMessageListener(24, session);
    // Share and copy post no reply. Their effects are checked on the application after the looper
    // runs.
    listener.onPostMessage(null, new WebMessageCompat("{\"t\":\"share\",\"text\":\"look\"}"), null, true, page);
    listener.onPostMessage(null, new WebMessageCompat("{\"t\":\"copy\",\"text\":\"kept\"}"), null, true, page);
    Screen.idle();
    Intent chooser = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    assertEquals("look", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    assertEquals("kept", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());

    // Registers one voice with the shadow engine so the voices reply lists exactly that entry.
    ShadowTextToSpeech.addVoice(new Voice("en-x", Locale.US, 400, 200, false, Set.of()));
    listener.onPostMessage(null, new WebMessageCompat("{\"t\":\"voices\"}"), null, true, page);
    // The test reports init SUCCESS itself through the shadow's listener, and only then waits for
    // the voices reply.
    shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
    until("voices", () -> !replies.isEmpty());
    assertEquals("{\"ev\":\"voices\",\"list\":[{\"name\":\"en-x\",\"locale\":\"en-US\",\"quality\":400,\"network\":false,\"installed\":true}]}", replies.get(0));

    // A 400000-byte recording of 4200 ms is sent as three chunks, seq 0 to 2 with total 3. The
    // last chunk also carries the mime type, size, duration and capped flag, and the file is
    // deleted afterwards. A missing file instead yields one rec error reply.
    File recording = folder.newFile("rec.ogg");
    Files.write(recording.toPath(), new byte[400000]);
    new AudioChunkSender(recording, bridge, 4200, false).run();
    new AudioChunkSender(new File(folder.getRoot(), "gone.ogg"), bridge, 0, false).run();
    Screen.idle();
    // Five replies: voices, three chunks, and the error for the missing file.
    assertEquals(5, replies.size());
    for (int seq = 0; seq < 3; seq++) {
      assertTrue(replies.get(1 + seq), replies.get(1 + seq).startsWith("{\"ev\":\"rec-chunk\",\"seq\":" + seq + ",\"total\":3,"));
    }
    assertTrue(replies.get(3), replies.get(3).endsWith("\"mime\":\"audio/ogg\",\"bytes\":400000,\"durationMs\":4200,\"capped\":false}"));
    assertFalse(recording.exists());
    assertTrue(replies.get(4), replies.get(4).startsWith("{\"ev\":\"rec\",\"state\":\"error\",\"message\":\"The recording could not be read: "));
  }

  @Test
  public void openIntentLoadsDoorLinksInTheViewAndOthersOutsideUnlessAScreenIsNamed() throws Exception {
    // Launched without a door list, because the base URL is set directly below.
    MainActivity activity = Screen.launch(null, Map.of("onboarding.completed", true));
    WebView web = new WebView(activity);
    AppGlobals.webViewRef = new WeakReference<>(web);
    ChatSource.current.baseUrl.setValue("http://127.0.0.1:18795");
    activity.onNewIntent(new Intent("ai.openclaw.app.action.JARVIS_OPEN").putExtra("jarvis.open.url", "/tinker/notes"));
    assertEquals("http://127.0.0.1:18795/tinker/notes", shadowOf(web).getLastLoadedUrl());
    // An outside https link is started as an activity whose data is that link.
    activity.onNewIntent(new Intent("ai.openclaw.app.action.JARVIS_OPEN").putExtra("jarvis.open.url", "https://example.com/a"));
    assertEquals(Uri.parse("https://example.com/a"), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
    // When a screen is named, the outside link starts nothing, and the view still shows the
    // earlier door page.
    activity.onNewIntent(new Intent("ai.openclaw.app.action.JARVIS_OPEN").putExtra("jarvis.open.screen", "tinker").putExtra("jarvis.open.url", "https://example.com/b"));
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    assertEquals("http://127.0.0.1:18795/tinker/notes", shadowOf(web).getLastLoadedUrl());
  }

  @Test
  public void pastedBadLinkShowsWhyAndStoresNothingWhileAScannedOnePairs() throws Exception {
    NodeViewModel viewModel = Screen.launch(null, Map.of("onboarding.completed", true, "jarvis.doors", "http://127.0.0.1:9")).getViewModel();
    // example.com is neither a known door nor a 100.x address.
    MutableState link = go5.h("jarvis://pair?door=example.com&device=abcdefgh12");
    MutableState message = go5.h(null);
    // After the call, the message explains the refusal, the gateway list is unchanged and no
    // device token is stored.
    new SettingsSaveAction(link, viewModel, message).a();
    assertEquals("The door must be a known door or a Tailscale 100.x address, not example.com.", message.getValue());
    assertEquals(List.of("http://127.0.0.1:9"), viewModel.getGatewayUrls().getValue());
    assertNull(viewModel.settings.loadDeviceToken());

    // The scanned text has leading and trailing spaces and names the known door. The test expects
    // it to pair anyway, clear the message and empty the link field.
    new PermissionResultHandler(viewModel, message, link, 0).j(new Event(new Payload(new Message(" jarvis://pair?door=127.0.0.1:9&device=abcdefgh12 "))));
    assertNull(message.getValue());
    assertEquals("", link.getValue());
    assertTrue(viewModel.getJarvisPaired().getValue());
    assertEquals("abcdefgh12", viewModel.settings.loadDeviceToken());
  }
}
