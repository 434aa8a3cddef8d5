/*
 * Launches MainActivity through Screen with a preset onboarding flag and checks what appears for a
 * fresh start, an ask intent and a pairing link. Screen.launch takes an intent, which may be null,
 * and a map of preference values to seed before start.
 */
package ai.openclaw.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import java.util.Map;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.DoorRecord;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
  static MainActivity start(Intent intent, boolean onboarded) throws Exception {
    // The map seeds the onboarding.completed preference before launch, which decides whether the
    // welcome screen or the tabs appear first.
    return Screen.launch(intent, Map.of("onboarding.completed", onboarded));
  }

  @Test
  public void freshStartShowsOnboardingThenHomeTabsOnceCompleted() throws Exception {
    MainActivity activity = start(null, false);
    assertTrue(Screen.texts(activity).toString(), Screen.shows(activity, "Welcome"));
    assertFalse(Screen.shows(activity, "Settings"));

    // Changing the flag on the view model is enough, and Screen.idle lets Compose recompose into
    // the tabs.
    activity.getViewModel().setOnboardingCompleted(true);
    Screen.idle();
    for (String tab : new String[] {"Connect", "Chat", "Voice", "Screen", "Settings"}) {
      assertTrue(tab, Screen.shows(activity, tab));
    }
  }

  @Test
  public void askActionWithPromptShowsChatTab() throws Exception {
    Intent ask = new Intent("ai.openclaw.app.action.ASK_OPENCLAW").putExtra("prompt", "  what time is it  ");
    MainActivity activity = start(ask, true);
    // The requested tab and the ask prompt are consumed once applied, so both read null after Chat
    // is selected. The prompt's surrounding spaces are trimmed.
    assertNull(activity.getViewModel().requestedTab.getValue());
    assertEquals("Chat", Screen.selected(activity));
    // The chat box takes the prompt.
    assertTrue(Screen.shows(activity, "what time is it"));
    assertNull(activity.getViewModel().askPrompt.getValue());
  }

  @Test
  public void pairingLinkIsCheckedAndPublished() throws Exception {
    // A door host that is neither a known door nor in the allowed address range is refused with a
    // toast, and no pairing is left pending.
    MainActivity bad = start(new Intent(Intent.ACTION_VIEW, Uri.parse("jarvis://pair?door=http://example.com:18794&device=abcdefgh12")), true);
    assertEquals("The door must be a known door or a Tailscale 100.x address, not example.com.", ShadowToast.getTextOfLatestToast());
    assertNull(bad.getViewModel().pendingPairing.getValue());

    MainActivity good = start(new Intent(Intent.ACTION_VIEW, Uri.parse("jarvis://pair?door=100.64.1.2:18794&device=abcdefgh12&gw=tok")), true);
    // A bare host-and-port door is given the http scheme, and the gw parameter becomes the
    // record's token. The intent's data is then cleared so the link is not handled again.
    assertEquals(new DoorRecord("http://100.64.1.2:18794", "abcdefgh12", "tok"), good.getViewModel().pendingPairing.getValue());
    assertNull(good.getIntent().getData());
  }
}
