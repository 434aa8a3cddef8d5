/*
 * Walks MainActivity's first-start onboarding with Screen taps and typing, against a local
 * GatewayStub set up with the token "secret-token" and the bootstrap token "boot-1". Each test
 * starts the gateway on its own port and launches the activity with chosen preferences. It then
 * checks the text shown or, after Finish, what was stored in the openclaw.node and openclaw.secure
 * preferences. The scanner.code system property decides what a QR scan gives: when it is set the
 * scan returns that code, and when it is unset the scanner is reported as unable to start.
 */
package ai.openclaw.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

/** The first start's onboarding, from Welcome to the home tabs, against the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnboardingTest {
  private GatewayStub gateway;
  private int port;

  @Before
  public void startGateway() {
    gateway = new GatewayStub("secret-token", null, List.of("boot-1"), "stub-gateway", "0.1-stub");
    port = gateway.start(0);
  }

  @After
  public void stopGateway() {
    // Cleared so that a code set by one test does not reach the next, where an unset property is
    // what makes the scan fail.
    System.clearProperty("scanner.code");
    gateway.close();
  }

  private static void tap(MainActivity activity, String... texts) {
    for (String text : texts) {
      // The tapped text is the assertion message, so a failure names the missing button.
      assertTrue(text, Screen.tap(activity, text));
    }
  }

  @Test
  public void scannedSetupCodeConnectsAndFinishes() throws Exception {
    // The setup code carries this port and the bootstrap token, so the scan fills in the endpoint
    // checked below.
    System.setProperty("scanner.code", gateway.setupCode(port, "boot-1"));
    MainActivity activity = Screen.launch(null, Map.of());
    tap(activity, "Next", "Scan QR code");
    assertTrue(Screen.shows(activity, "QR captured. Review endpoint below."));
    assertTrue(Screen.shows(activity, "ws://127.0.0.1:" + port));
    tap(activity, "Continue");
    assertTrue(Screen.shows(activity, "Permissions"));
    tap(activity, "Next", "Connect");
    ConnectTabTest.awaitShown(activity, "Connected to stub-gateway");
    tap(activity, "Finish");
    assertTrue(Screen.shows(activity, "Chat"));
    SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("openclaw.node", 0);
    assertEquals("127.0.0.1", prefs.getString("gateway.manual.host", null));
    assertTrue(prefs.getBoolean("onboarding.completed", false));
    SharedPreferences secure = RuntimeEnvironment.getApplication().getSharedPreferences("openclaw.secure", 0);
    // The device token is stored under a key that starts with the manual endpoint id built from
    // host and port.
    assertTrue(secure.getAll().keySet().stream().anyMatch(key -> key.startsWith("gateway.deviceToken.manual|127.0.0.1|")));
  }

  @Test
  public void manualGatewayWithAWrongTokenShowsTheGatewaysError() throws Exception {
    MainActivity activity = Screen.launch(null, Map.of());
    tap(activity, "Next", "Advanced setup", "Manual", "Localhost");
    assertTrue(Screen.type(activity, "PORT", String.valueOf(port)));
    // "wrong" differs from the gateway's secret-token, so connecting ends in the gateway's own
    // mismatch error.
    assertTrue(Screen.type(activity, "TOKEN (OPTIONAL)", "wrong"));
    tap(activity, "Continue", "Next", "Connect");
    ConnectTabTest.awaitShown(activity, "Error: unauthorized: gateway token mismatch");
  }

  @Test
  public void mistakesKeepTheGatewayStepWithAReason() throws Exception {
    MainActivity activity = Screen.launch(null, Map.of());
    tap(activity, "Next", "Scan QR code");
    assertTrue(Screen.shows(activity, "Google Code Scanner could not start. Update Google Play services or use the setup code manually."));
    tap(activity, "Continue");
    assertTrue(Screen.shows(activity, "Scan QR code first, or use Advanced setup."));
    tap(activity, "Advanced setup");
    // The code parses, but its ftp URL is rejected; through this and the blank host below, the
    // screen stays on the Gateway step.
    assertTrue(Screen.type(activity, "SETUP CODE", "{\"url\":\"ftp://127.0.0.1\",\"bootstrapToken\":\"boot-1\"}"));
    tap(activity, "Continue");
    assertTrue(Screen.shows(activity, "The setup code does not hold a valid gateway URL."));
    tap(activity, "Manual");
    assertTrue(Screen.type(activity, "HOST", " "));
    tap(activity, "Continue");
    assertTrue(Screen.shows(activity, "Enter a valid gateway host and port (1-65535)."));
    assertTrue(Screen.shows(activity, "Gateway"));
  }

  @Test
  public void permissionTogglesShowWhatWasGrantedAndNextGoesOn() throws Exception {
    // With jarvis.doors stored, one Next leads to the permission toggles.
    MainActivity activity = Screen.launch(null, Map.of("jarvis.doors", "http://127.0.0.1:" + port));
    tap(activity, "Next", "Notifications");
    // Answers the pending permission request: granted for notifications here, denied for the
    // camera below, and the switches follow those answers.
    assertTrue(StartApp.Voice.answerPermission(activity, true));
    tap(activity, "Camera");
    assertTrue(StartApp.Voice.answerPermission(activity, false));
    assertTrue(Screen.isOn(activity, "Notifications"));
    assertFalse(Screen.isOn(activity, "Camera"));
    tap(activity, "Next");
    assertTrue(Screen.shows(activity, "Final check"));
  }

  @Test
  public void storedGatewaySkipsTheGatewayStepAndConnects() throws Exception {
    // commit writes synchronously, so the token is in place before the activity starts; its key
    // carries the instance id stored below.
    RuntimeEnvironment.getApplication().getSharedPreferences("openclaw.secure", 0).edit().putString("gateway.token.node-1", "secret-token").commit();
    MainActivity activity = Screen.launch(null, Map.of("node.instanceId", "node-1", "jarvis.doors", "http://127.0.0.1:" + port));
    tap(activity, "Next");
    assertTrue(Screen.shows(activity, "Permissions"));
    // Back from Permissions returns to Welcome, and going forward again also passes over the
    // gateway step.
    tap(activity, "Back");
    assertTrue(Screen.shows(activity, "Welcome"));
    tap(activity, "Next", "Next", "Connect");
    ConnectTabTest.awaitShown(activity, "Connected to stub-gateway");
  }
}
