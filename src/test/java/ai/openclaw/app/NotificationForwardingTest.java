/*
 * Connects a NodeViewModel session to a local GatewayStub before each test, posts notifications
 * through Screen.notify, and checks which of them reach the gateway. The single test changes the
 * enabled state, session key, blocklist or allowlist, quiet hours and per-minute cap in turn, so
 * the order of its steps decides what each notification meets. forwarded formats the frames the
 * gateway recorded, and recent reads the package list the app keeps in its secure preferences.
 */
package ai.openclaw.app;

import static org.junit.Assert.assertEquals;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.gateway.GatewayStub;
import unnamed.GatewayCredentials;
import unnamed.GatewayEndpoint;
import unnamed.NodeViewModel;
import unnamed.NotificationForwardingMode;

@RunWith(RobolectricTestRunner.class)
public class NotificationForwardingTest {
  private GatewayStub gateway;
  private NodeApp app;
  private NodeViewModel viewModel;

  @Before
  public void connect() throws Exception {
    gateway = new GatewayStub("secret-token", null, List.of(), "stub-gateway", "0.1-stub");
    // start(0) returns the port in use, and both the endpoint id and the address below are built
    // from it.
    int port = gateway.start(0);
    app = (NodeApp) RuntimeEnvironment.getApplication();
    viewModel = new NodeViewModel(app);
    viewModel.ensureSession().connect(new GatewayEndpoint("manual|127.0.0.1|" + port, "127.0.0.1:" + port, "127.0.0.1", port, null, null, null, null, false, null),
        new GatewayCredentials("secret-token", null, null));
    // Each test begins only once the session reports connected, so every notification below is
    // posted with a live session.
    GatewaySessionTest.await("connected", () -> viewModel.ensureSession().isConnected().getValue());
  }

  @After
  public void disconnect() {
    viewModel.ensureSession().disconnect();
    gateway.close();
  }

  /** The packages and titles the gateway got, waiting until it has got count of them. */
  private List<String> forwarded(int count) throws InterruptedException {
    // Waits for at least count frames but then formats every frame received, so one frame too many
    // makes the list longer and the assertion fail.
    GatewaySessionTest.await(count + " notifications", () -> gateway.getNotifications().size() >= count);
    List<String> out = new ArrayList<>();
    for (JsonObject frame : gateway.getNotifications()) {
      out.add(field(frame, "package") + " " + field(frame, "title") + " -> " + field(frame, "sessionKey"));
    }
    return out;
  }

  private static String field(JsonObject frame, String key) {
    return JsonElementKt.getJsonPrimitive(frame.get(key)).getContent();
  }

  private String recent() {
    return app.getSharedPreferences("openclaw.secure", 0).getString("notifications.forwarding.recentPackages", null);
  }

  @Test
  public void forwardsByTheSettingsWithTheSessionKey() throws Exception {
    // Posted while forwarding is still off, so it never reaches the gateway.
    Screen.notify("com.example.chat", "Off", "");
    viewModel.setNotificationForwardingEnabled(true);
    // The surrounding spaces are trimmed, and frames carry "phone".
    viewModel.setNotificationForwardingSessionKey(" phone ");
    viewModel.setNotificationForwardingMode(NotificationForwardingMode.Blocklist);
    viewModel.setNotificationForwardingPackages(Set.of("com.example.bank"));

    Screen.notify("com.example.chat", "Lunch", "at one");
    Screen.notify("com.example.bank", "Code", "1234");
    // Neither the blocklisted bank code nor the app's own notification is forwarded, yet the bank
    // package shows up in the recent list while the app's own package does not.
    Screen.notify(app.getPackageName(), "Own", "");
    assertEquals("com.example.bank,com.example.chat", recent());

    // Quiet from an hour ago to an hour ahead (across midnight near it) holds everything back.
    DateTimeFormatter hhmm = DateTimeFormatter.ofPattern("HH:mm");
    viewModel.setNotificationForwardingQuietHours(LocalTime.now().minusHours(1).format(hhmm), LocalTime.now().plusHours(1).format(hhmm), true);
    Screen.notify("com.example.chat", "Quiet", "");
    viewModel.setNotificationForwardingQuietHours("", "", false);

    // Two a minute: the one before counts, so one more goes and the next does not.
    viewModel.settings.maxEventsState.setValue(2);
    Screen.notify("com.example.chat", "Second", "");
    Screen.notify("com.example.chat", "Third", "");
    viewModel.settings.maxEventsState.setValue(20);
    // The same package set now names the only allowed package, so a bank notification goes through
    // where one was held back before.
    viewModel.setNotificationForwardingMode(NotificationForwardingMode.Allowlist);
    Screen.notify("com.example.bank", "Allowed", "");

    assertEquals(List.of("com.example.chat Lunch -> phone", "com.example.chat Second -> phone", "com.example.bank Allowed -> phone"), forwarded(3));
    assertEquals("at one", field(gateway.getNotifications().get(0), "text"));
    // Quiet, Second, Third and Allowed leave the recent list as it was.
    assertEquals("com.example.bank,com.example.chat", recent());
  }
}
