/*
 * Runs the app's GatewaySession against a GatewayStub on a free local port that accepts only
 * "secret-token". startGateway builds a manual endpoint whose stable id keys the device-auth
 * entries in secure prefs. stopGateway disconnects the session before closing the stub. Connection
 * completes off the test thread, so tests poll the session's observable state with await.
 */
package ai.openclaw.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.function.BooleanSupplier;

import kotlinx.serialization.json.Json;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.gateway.GatewayStub;
import unnamed.GatewayCredentials;
import unnamed.GatewayEndpoint;
import unnamed.GatewaySession;
import unnamed.PersistedDeviceAuthMetadata;
import unnamed.PersistedDeviceAuthMetadataSerializer;

@RunWith(RobolectricTestRunner.class)
public class GatewaySessionTest {
  private GatewayStub gateway;
  private GatewaySession session;
  private GatewayEndpoint endpoint;

  @Before
  public void startGateway() {
    gateway = new GatewayStub("secret-token", null, List.of(), "stub-gateway", "0.1-stub");
    // Port 0 lets the stub pick a free port, which start returns.
    int port = gateway.start(0);
    // The stable id "manual|host|port" is the suffix of the secure-pref keys under which the
    // device token and its metadata are read back below.
    endpoint = new GatewayEndpoint("manual|127.0.0.1|" + port, "127.0.0.1:" + port, "127.0.0.1", port, null, null, null, null, false, null);
    session = ((NodeApp) RuntimeEnvironment.getApplication()).getContainer();
  }

  @After
  public void stopGateway() {
    session.disconnect();
    gateway.close();
  }

  /**
   * Polls the condition every 20 ms for up to 20 seconds and fails with the given label on
   * timeout. NodeCommandsTest uses it too.
   */
  static void await(String what, BooleanSupplier condition) throws InterruptedException {
    for (long end = System.currentTimeMillis() + 20_000; !condition.getAsBoolean(); Thread.sleep(20)) {
      assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
    }
  }

  @Test
  public void acceptedTokenConnectsKeepsDeviceAuthAndDisconnectsToOffline() throws Exception {
    session.connect(endpoint, new GatewayCredentials("secret-token", null, null));
    await("connected", () -> session.isConnected().getValue());
    assertEquals("Connected to stub-gateway", session.statusText.getValue());
    assertEquals("stub-gateway", session.getGatewayServerName().getValue());
    assertEquals("0.1-stub", session.getServerVersion().getValue());
    assertTrue(session.isNodeConnected().getValue());
    String instanceId = session.settings.instanceId.getValue();
    // The stub grants a device token tied to the node's instance id, so this checks that the
    // session stored exactly what it was given.
    assertEquals(gateway.deviceTokenFor(instanceId), session.settings.securePrefs.getString("gateway.deviceToken." + endpoint.stableId, null));
    PersistedDeviceAuthMetadata metadata = (PersistedDeviceAuthMetadata) Json.Default.decodeFromString(
        PersistedDeviceAuthMetadataSerializer.INSTANCE, session.settings.securePrefs.getString("gateway.deviceAuth." + endpoint.stableId, null));
    // The metadata records the granted scopes, operator then node.
    assertEquals(List.of("operator", "node"), metadata.scopes);

    session.disconnect();
    await("offline", () -> "Offline".equals(session.statusText.getValue()) && !session.isConnected().getValue());
    assertEquals(null, session.getGatewayServerName().getValue());

    // The granted device token alone admits the node again.
    session.connect(endpoint, new GatewayCredentials(null, null, null));
    await("reconnected", () -> session.isConnected().getValue());
    // Takes the last connect frame the stub received. No shared token was passed this time, so
    // that frame must carry the saved device token.
    String lastConnect = gateway.getReceived().stream().filter(frame -> frame.contains("\"type\":\"connect\"")).reduce((first, second) -> second).get();
    assertTrue(lastConnect.contains("\"deviceToken\""));
  }

  @Test
  public void wrongTokenEndsInTheGatewaysErrorAndStaysDown() throws Exception {
    session.connect(endpoint, new GatewayCredentials("wrong-token", null, null));
    await("refused", () -> session.statusText.getValue().startsWith("Error"));
    assertEquals("Error: unauthorized: gateway token mismatch", session.statusText.getValue());
    // Waits out any retry. The stub having received only one frame shows that the session did not
    // try again after the refusal.
    Thread.sleep(1500);
    assertFalse(session.isConnected().getValue());
    assertEquals(1, gateway.getReceived().size());
  }
}
