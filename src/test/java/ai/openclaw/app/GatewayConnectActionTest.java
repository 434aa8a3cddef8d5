/*
 * Checks how GatewayConnectAction turns the connect screen's state into stored gateway settings or
 * an error message. Each test sets values on the MutableState fields, calls connect(), then reads
 * the error state, the "openclaw.node" shared preferences and the view model's settings. A
 * malformed setup code or an out-of-range manual port leaves the manual host key unwritten. The
 * @After hook disconnects the view model's session after every test.
 */
package ai.openclaw.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.SharedPreferences;
import android.util.Base64;

import androidx.compose.runtime.SnapshotStateKt;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.GatewayConnectAction;
import unnamed.NodeViewModel;
import unnamed.SetupMode;
import unnamed.Wrap;
import unnamed.MutableState;

@RunWith(RobolectricTestRunner.class)
public class GatewayConnectActionTest {
  private final NodeApp app = (NodeApp) RuntimeEnvironment.getApplication();
  private final NodeViewModel viewModel = new NodeViewModel(app);
  private final SharedPreferences prefs = app.getSharedPreferences("openclaw.node", 0);
  private final MutableState status = state("Offline");
  private final MutableState error = state(null);
  private final MutableState mode = state(SetupMode.SetupCode);
  private final MutableState setupCode = state("");
  private final MutableState host = state("");
  private final MutableState port = state("");
  private final MutableState tls = state(false);
  private final MutableState token = state("");

  /**
   * Wraps a Compose mutableStateOf with structural equality in the MutableState type the action
   * takes, so tests can set and read fields the way the screen would.
   */
  private static MutableState state(Object value) {
    return Wrap.of(MutableState.class, SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
  }

  @After
  public void closeSession() {
    viewModel.ensureSession().disconnect();
  }

  private void connect() {
    // The inline state arguments stay fixed at empty, 443 or false. Only the states held as fields
    // are varied by the tests, and the argument order follows the constructor's order.
    new GatewayConnectAction(viewModel, status, error, mode, setupCode, state(""), state(443), state(false), host, port, tls, state(""), token, state("")).connect();
  }

  @Test
  public void badSetupCodesAreExplained() {
    setupCode.setValue("not a setup code");
    connect();
    assertEquals("Paste a valid setup code to connect.", error.getValue());

    // Plain JSON is accepted as a setup code, so this one gets past decoding and fails on its ftp
    // scheme instead. That gives the URL message rather than the paste message.
    setupCode.setValue("{\"url\":\"ftp://gw.example.com\"}");
    connect();
    assertEquals("The setup code does not hold a valid gateway URL.", error.getValue());
    assertFalse(prefs.contains("gateway.manual.host"));
  }

  @Test
  public void setupCodeWithBootstrapTokenStoresItsEndpointAndDropsTheTypedToken() {
    String json = "{\"url\":\"wss://127.0.0.1\",\"bootstrapToken\":\" boot \"}";
    // Encodes URL-safe Base64 without line wraps, the form a setup code takes. The spaces around
    // the bootstrap token are trimmed by the action.
    setupCode.setValue(Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP));
    token.setValue("typed");
    connect();
    assertNull(error.getValue());
    assertEquals("127.0.0.1", prefs.getString("gateway.manual.host", null));
    // The wss URL has no port, so the TLS default of 443 is stored.
    assertEquals(443, prefs.getInt("gateway.manual.port", 0));
    assertEquals(true, prefs.getBoolean("gateway.manual.tls", false));
    assertEquals("boot", viewModel.settings.gatewayBootstrapToken.getValue());
    // A bootstrap token in the setup code clears the token typed into the field.
    assertEquals("", viewModel.settings.gatewayToken.getValue());
  }

  @Test
  public void manualFieldsAreCheckedThenStored() {
    mode.setValue(SetupMode.Manual);
    host.setValue("127.0.0.1");
    // 70000 is above 65535, so the manual check rejects it before anything is stored.
    port.setValue("70000");
    connect();
    assertEquals("Enter a valid gateway host and port (1-65535).", error.getValue());
    assertFalse(prefs.contains("gateway.manual.host"));

    port.setValue("9");
    token.setValue(" tok ");
    connect();
    assertNull(error.getValue());
    assertEquals("127.0.0.1", prefs.getString("gateway.manual.host", null));
    assertEquals(9, prefs.getInt("gateway.manual.port", 0));
    assertEquals(false, prefs.getBoolean("gateway.manual.tls", true));
    assertEquals("tok", viewModel.settings.gatewayToken.getValue());
  }

  @Test
  public void operatorOfflineOnlyReconnects() {
    // With this status the action skips validation and storing, and only clears the earlier error.
    status.setValue("Operator Offline");
    error.setValue("earlier error");
    mode.setValue(SetupMode.Manual);
    connect();
    assertNull(error.getValue());
    assertFalse(prefs.contains("gateway.manual.host"));
  }
}
