package ai.openclaw.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConnectTabTest {
  @Test
  public void manualHostAndPortAreStoredAndTheSessionConnects() throws Exception {
    MainActivity activity = Screen.launch(null, Map.of("onboarding.completed", true));
    assertTrue(Screen.tap(activity, "Connect"));
    for (String text : new String[] {"Endpoint", "Status", "Offline", "Connection method", "Setup Code", "openclaw qr --setup-code-only"}) {
      assertTrue(text, Screen.shows(activity, text));
    }

    assertTrue(Screen.tap(activity, "Manual"));
    assertTrue(Screen.shows(activity, "Use TLS"));
    assertTrue(Screen.type(activity, "Host", "127.0.0.1"));
    // The port field starts at the stored port, 443 when none is stored.
    assertTrue(Screen.type(activity, "443", "18789"));
    assertTrue(Screen.tap(activity, "Connect gateway"));

    SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("openclaw.node", 0);
    assertEquals("127.0.0.1", prefs.getString("gateway.manual.host", null));
    assertEquals(18789, prefs.getInt("gateway.manual.port", 0));
    assertTrue(Screen.shows(activity, "127.0.0.1:18789"));
    assertNotEquals("Offline", activity.getViewModel().getStatusText().getValue());
  }
}
