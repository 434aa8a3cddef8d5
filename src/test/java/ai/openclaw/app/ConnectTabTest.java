/*
 * Tests the Connect tab against a local GatewayStub. Entering a manual host, port and token
 * connects and saves the host and port in the node prefs, and Disconnect returns the tab to
 * Offline. A gateway already saved in prefs connects at launch.
 */
package ai.openclaw.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.gateway.GatewayStub;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConnectTabTest {
  private GatewayStub gateway;
  private int port;

  @Before
  public void startGateway() {
    gateway = new GatewayStub("secret-token", null, List.of(), "stub-gateway", "0.1-stub");
    port = gateway.start(0);
  }

  @After
  public void stopGateway() {
    gateway.close();
  }

  /**
   * Polls every 20 ms for up to 10 s, idling the UI through Screen.idle between checks so that
   * updates land; on timeout the failure message lists every text on screen. ChatTest reuses it.
   */
  static void awaitShown(Activity activity, String text) throws InterruptedException {
    for (long end = System.currentTimeMillis() + 10_000; !Screen.shows(activity, text); Thread.sleep(20)) {
      assertTrue("timed out waiting for " + text + " in " + Screen.texts(activity), System.currentTimeMillis() < end);
      Screen.idle();
    }
  }

  @Test
  public void manualGatewayConnectsFromTheConnectTabAndDisconnects() throws Exception {
    MainActivity activity = Screen.launch(null, Map.of("onboarding.completed", true));
    assertTrue(Screen.tap(activity, "Connect"));
    // A fresh Connect tab is offline and offers the setup-code path.
    for (String text : new String[] {"Endpoint", "Status", "Offline", "Connection method", "Setup Code", "openclaw qr --setup-code-only"}) {
      assertTrue(text, Screen.shows(activity, text));
    }

    assertTrue(Screen.tap(activity, "Manual"));
    assertTrue(Screen.type(activity, "Host", "127.0.0.1"));
    assertTrue(Screen.type(activity, "Port", String.valueOf(port)));
    assertTrue(Screen.type(activity, "Token (optional)", "secret-token"));
    assertTrue(Screen.tap(activity, "Connect gateway"));
    // The stub's name, given to its constructor, appears in the status once connected.
    awaitShown(activity, "Connected to stub-gateway");
    assertTrue(Screen.shows(activity, "127.0.0.1:" + port));
    SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("openclaw.node", 0);
    assertEquals("127.0.0.1", prefs.getString("gateway.manual.host", null));
    // The port is stored as an int, not a string.
    assertEquals(port, prefs.getInt("gateway.manual.port", 0));

    assertTrue(Screen.tap(activity, "Disconnect"));
    awaitShown(activity, "Offline");
  }

  @Test
  public void storedManualGatewayConnectsAtStart() throws Exception {
    // The token goes in the secure prefs under a key ending with the instance id node-1, which
    // matches node.instanceId below.
    RuntimeEnvironment.getApplication().getSharedPreferences("openclaw.secure", 0).edit().putString("gateway.token.node-1", "secret-token").commit();
    MainActivity activity = Screen.launch(null, Map.of("onboarding.completed", true, "node.instanceId", "node-1",
        "gateway.manual.enabled", true, "gateway.manual.host", "127.0.0.1", "gateway.manual.port", port));
    awaitShown(activity, "Connected to stub-gateway");
  }
}
