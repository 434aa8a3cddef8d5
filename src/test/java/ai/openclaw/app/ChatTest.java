/*
 * Drives chat against a local GatewayStub over a WebSocket. One test asks through the ASK_OPENCLAW
 * intent and follows the streamed reply on screen. The other feeds gateway frames straight into a
 * ChatController to check how it tracks runs, streamed text, tool calls and errors. Each test gets
 * its own stub on a free port, which is started before the test and closed after it.
 */
package ai.openclaw.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.gateway.GatewayStub;
import unnamed.ChatController;
import unnamed.ChatMessage;
import unnamed.NodeViewModel;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatTest {
  private GatewayStub gateway;
  private int port;

  @Before
  public void startGateway() {
    // The last argument is 20 here; the slow stub further down passes 60,000, and its reply does
    // not come while that test runs.
    gateway = new GatewayStub("secret", null, List.of(), "stub-gateway", "0.1-stub", 20L);
    // Port 0 lets the stub pick a free port, which it returns.
    port = gateway.start(0);
  }

  @After
  public void stopGateway() {
    gateway.close();
  }

  private MainActivity start(Intent intent) throws Exception {
    // The token is stored under the key for instance node-1, the same id put in the node prefs
    // below, so the app can authenticate to the manual gateway it connects to at launch.
    RuntimeEnvironment.getApplication().getSharedPreferences("openclaw.secure", 0).edit().putString("gateway.token.node-1", "secret").commit();
    return Screen.launch(intent, Map.of("onboarding.completed", true, "node.instanceId", "node-1",
        "gateway.manual.enabled", true, "gateway.manual.host", "127.0.0.1", "gateway.manual.port", port));
  }

  /** An exchange another client had in the main session, so that it is in the history. */
  private void earlierExchange(String text) throws Exception {
    // Puts an exchange in the main session before the app starts, so the app loads it as history.
    CountDownLatch replied = new CountDownLatch(1);
    WebSocket socket = new OkHttpClient().newWebSocket(new Request.Builder().url("ws://127.0.0.1:" + port).build(), new WebSocketListener() {
      @Override
      public void onOpen(WebSocket webSocket, okhttp3.Response response) {
        webSocket.send("{\"type\":\"connect\",\"instanceId\":\"other\",\"auth\":{\"token\":\"secret\"}}");
        webSocket.send("{\"type\":\"chat.send\",\"id\":\"earlier\",\"sessionKey\":\"main\",\"text\":\"" + text + "\"}");
      }

      @Override
      public void onMessage(WebSocket webSocket, String frame) {
        // Only the final frame counts; the deltas before it are ignored.
        if (frame.contains("chat.final")) {
          replied.countDown();
        }
      }
    });
    assertTrue(replied.await(10, TimeUnit.SECONDS));
    // Code 1000 is a normal close, sent only after the reply has arrived.
    socket.close(1000, null);
  }

  @Test
  public void askedPromptIsSentAndTheStreamedReplyFollowsTheHistory() throws Exception {
    earlierExchange("Hello wide world");
    MainActivity activity = start(new Intent("ai.openclaw.app.action.ASK_OPENCLAW").putExtra("prompt", "turn on the lights"));
    // The earlier reply, "Hello wide world" with its words reversed, shows that the history was
    // loaded.
    ConnectTabTest.awaitShown(activity, "world wide Hello");
    assertTrue(Screen.shows(activity, "turn on the lights"));
    assertNull(activity.getViewModel().askPrompt.getValue());

    assertTrue(Screen.tap(activity, "Send"));
    // The reply streams in pieces; the run is over once both of its messages are listed.
    for (long end = System.currentTimeMillis() + 10_000; activity.getViewModel().getChatMessages().getValue().size() < 4; Thread.sleep(20)) {
      assertTrue(System.currentTimeMillis() < end);
      Screen.frame(activity);
    }
    ConnectTabTest.awaitShown(activity, "sthgil eht no nrut");
    // The stub's reply holds the word count, the longest word and the prompt with its words
    // reversed.
    for (String text : new String[] {"Words: 4", "Longest word: lights", "lights the on turn"}) {
      assertTrue(text, Screen.shows(activity, text));
    }
    List<ChatMessage> messages = activity.getViewModel().getChatMessages().getValue();
    assertEquals(4, messages.size());
    assertEquals("user", messages.get(2).getRole());
    assertEquals(messages.get(2).getRunId(), messages.get(3).getRunId());
    assertEquals(0, (int) activity.getViewModel().getPendingRunCount().getValue());
  }

  @Test
  public void controllerFollowsTheRunsFramesAndEndsRunsWithTheLink() throws Exception {
    // No screen: the test writes no UI state it would leave behind.
    NodeViewModel viewModel = new NodeViewModel(RuntimeEnvironment.getApplication());
    // Blank text is refused without an error; real text is refused with one because nothing is
    // connected.
    assertFalse(viewModel.sendChat("  ", List.of()));
    assertNull(viewModel.errorText.getValue());
    assertFalse(viewModel.sendChat("hi", List.of()));
    assertEquals("Not connected to a gateway", viewModel.errorText.getValue());
    ChatController chat = viewModel.ensureSession().getChat();
    // The controller's own send returns null when offline and sets its own error.
    assertNull(chat.send("hi", List.of()));
    assertEquals("Not connected to a gateway", chat.getChatError().getValue());

    // With no gateway involved, a tool start lists a pending call, deltas append to the streaming
    // text, the tool result clears the call, and chat.final clears the streaming text and adds the
    // message tagged with run r1.
    frame(chat, "{\"type\":\"chat.tool\",\"id\":\"r1\",\"callId\":\"c1\",\"tool\":\"count_words\",\"phase\":\"start\"}");
    assertEquals("count_words", chat.getChatPendingToolCalls().getValue().get(0).getName());
    frame(chat, "{\"type\":\"chat.delta\",\"id\":\"r1\",\"text\":\"# Hi\"}");
    frame(chat, "{\"type\":\"chat.delta\",\"id\":\"r1\",\"text\":\" there\"}");
    assertEquals("# Hi there", chat.getChatStreamingText().getValue());
    assertTrue(chat.getChatIsStreaming().getValue());
    frame(chat, "{\"type\":\"chat.tool\",\"id\":\"r1\",\"callId\":\"c1\",\"tool\":\"count_words\",\"phase\":\"result\"}");
    assertTrue(chat.getChatPendingToolCalls().getValue().isEmpty());
    frame(chat, "{\"type\":\"chat.final\",\"id\":\"r1\",\"message\":{\"id\":\"m1\",\"role\":\"assistant\",\"text\":\"# Hi there\"}}");
    assertNull(chat.getChatStreamingText().getValue());
    assertEquals(new ChatMessage("m1", "assistant", "# Hi there", List.of(), "r1"), chat.getChatMessages().getValue().get(0));
    // An error for a different run id still sets chatError.
    frame(chat, "{\"type\":\"chat.error\",\"id\":\"r2\",\"message\":\"agent unavailable\"}");
    assertEquals("agent unavailable", chat.getChatError().getValue());

    // A run whose reply never comes ends when the link goes.
    try (GatewayStub slow = new GatewayStub("secret", null, List.of(), "slow", "0.1-stub", 60_000L)) {
      viewModel.settings.setGatewayToken("secret");
      viewModel.connectManual("http://127.0.0.1:" + slow.start(0));
      GatewaySessionTest.await("connected", () -> viewModel.ensureSession().isConnected().getValue());
      assertTrue(viewModel.sendChat("hello", List.of()));
      assertEquals(1, (int) chat.getPendingRunCount().getValue());
      // Dropping the link ends the open run, bringing the pending count from 1 back to 0.
      viewModel.ensureSession().disconnect();
      GatewaySessionTest.await("runs ended", () -> chat.getPendingRunCount().getValue() == 0);
    }
  }

  private static void frame(ChatController chat, String json) {
    chat.handleFrame((JsonObject) Json.Default.parseToJsonElement(json));
  }
}
