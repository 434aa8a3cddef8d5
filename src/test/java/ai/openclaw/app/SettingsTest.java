/*
 * Checks the Settings screen through its UI. The forwarding switch, a blocked app and keep screen
 * on are written to the openclaw.node preferences. The access switches open their system settings
 * screens. Quiet-hours and rate-limit input is checked and normalized before it is saved. The door
 * card refuses an address that is not a Tailscale one.
 */
package ai.openclaw.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.WindowManager;

import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
  /**
   * The preferences file the settings screen writes, opened in private mode (0).
   */
  private static SharedPreferences prefs() {
    return RuntimeEnvironment.getApplication().getSharedPreferences("openclaw.node", 0);
  }

  @Test
  public void forwardingSwitchKeepScreenOnAndAnAppRowAreStored() throws Exception {
    MainActivity activity = Screen.launch(null, Map.of("onboarding.completed", true));
    // A posted notification grants listener access and makes its app one of the recent ones.
    Screen.notify("com.example.chat", "Hi", "");
    assertTrue(Screen.tap(activity, "Settings"));

    assertTrue(Screen.toggle(activity, "Forward notifications"));
    assertTrue(prefs().getBoolean("notifications.forwarding.enabled", false));

    assertTrue(Screen.scroll(activity, "Apps"));
    assertTrue(Screen.tap(activity, "Apps"));
    assertTrue(Screen.scroll(activity, "com.example.chat"));
    assertTrue(Screen.tap(activity, "com.example.chat"));
    // Tapping an app row adds its package to the forwarding packages set, and the screen counts
    // that app as blocked.
    assertEquals(Set.of("com.example.chat"), prefs().getStringSet("notifications.forwarding.packages", null));
    assertTrue(Screen.shows(activity, "Selected: 1 app(s) blocked."));

    assertTrue(Screen.scroll(activity, "Keep screen on"));
    assertTrue(Screen.toggle(activity, "Keep screen on"));
    assertTrue(prefs().getBoolean("screen.preventSleep.v2", false));
    // The switch also sets FLAG_KEEP_SCREEN_ON on the activity's window right away.
    assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
  }

  @Test
  public void accessSwitchesOpenTheirSystemScreens() throws Exception {
    MainActivity activity = Screen.launch(null, Map.of("onboarding.completed", true));
    assertTrue(Screen.tap(activity, "Settings"));
    String[][] rows = {
      {"Notification access", Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS},
      {"All files access", Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION},
      {"Install updates", Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES},
    };
    // Each access switch starts an activity whose action is the matching system settings screen.
    for (String[] row : rows) {
      assertTrue(Screen.scroll(activity, row[0]));
      assertTrue(Screen.toggle(activity, row[0]));
      assertEquals(row[1], shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }
  }

  @Test
  public void quietHoursTakeOnlyTimesAndTheLimitAtLeastOne() throws Exception {
    MainActivity activity = Screen.launch(null, Map.of("onboarding.completed", true, "notifications.forwarding.enabled", true));
    assertTrue(Screen.tap(activity, "Settings"));
    assertTrue(Screen.scroll(activity, "Quiet hours"));

    // 25:00 is not a time of day, so the hint shows and Save leaves quiet hours off.
    assertTrue(Screen.type(activity, "Start", "25:00"));
    assertTrue(Screen.shows(activity, "Use a time like 22:00"));
    Screen.tap(activity, "Save");
    assertFalse(prefs().getBoolean("notifications.forwarding.quietHoursEnabled", false));

    // 6:30 is accepted and saved zero-padded as 06:30, and saving turns quiet hours on.
    assertTrue(Screen.type(activity, "Start", "6:30"));
    assertFalse(Screen.shows(activity, "Use a time like 22:00"));
    assertTrue(Screen.tap(activity, "Save"));
    assertEquals("06:30", prefs().getString("notifications.forwarding.quietStart", null));
    assertTrue(prefs().getBoolean("notifications.forwarding.quietHoursEnabled", false));

    // A limit of 0 is saved as the minimum, 1.
    assertTrue(Screen.type(activity, "Max events a minute", "0"));
    assertTrue(Screen.tap(activity, "Save limit"));
    assertEquals(1, prefs().getInt("notifications.forwarding.maxEventsPerMinute", 0));
  }

  @Test
  public void doorCardTakesOnlyTailnetDoors() throws Exception {
    MainActivity activity = Screen.launch(null, Map.of("onboarding.completed", true));
    assertTrue(Screen.tap(activity, "Settings"));
    assertTrue(Screen.scroll(activity, "Jarvis door"));
    // A local network address is not a Tailscale address, so it is refused and jarvis.doors stays
    // unset.
    assertTrue(Screen.type(activity, "Door addresses", "http://192.168.1.5:8080"));
    assertTrue(Screen.tap(activity, "Save doors"));
    assertTrue(Screen.shows(activity, "Not a Tailscale address: http://192.168.1.5:8080"));
    assertEquals(null, prefs().getString("jarvis.doors", null));
  }
}
