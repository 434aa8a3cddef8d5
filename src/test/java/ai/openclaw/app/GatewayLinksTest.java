/*
 * Exercises the static parsers in GatewayLinks for setup codes, gateway URLs and manual host and
 * port fields. Bad input gives null, or an error value that errorMessage maps, together with its
 * InputSource, to the text shown to the user.
 */
package ai.openclaw.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.GatewayLinkParse;
import unnamed.GatewayLinks;
import unnamed.GatewaySetupCode;
import unnamed.GatewayUrlError;
import unnamed.InputSource;

@RunWith(RobolectricTestRunner.class)
public class GatewayLinksTest {
  @Test
  public void setupCodesAreBase64UrlOrPlainJsonWithAUrl() {
    String json = "{\"url\":\"wss://gw.example.com\",\"bootstrapToken\":\"boot\",\"password\":\" \"}";
    GatewaySetupCode code = GatewayLinks.parseSetupCode(Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP));
    // The blank password comes back as null, so whitespace-only fields count as absent.
    assertEquals(new GatewaySetupCode("wss://gw.example.com", "boot", null, null), code);
    // Spaces around plain JSON are tolerated.
    assertEquals("ws://10.0.2.2", GatewayLinks.parseSetupCode(" {\"url\":\"ws://10.0.2.2\"} ").url);
    // JSON without a url field is not taken as a setup code.
    assertNull(GatewayLinks.parseSetupCode("{\"token\":\"t\"}"));
    assertNull(GatewayLinks.parseSetupCode("not a setup code"));
  }

  @Test
  public void gatewayUrlsNameAnEndpointOrTheError() {
    GatewayLinkParse tls = GatewayLinks.parseLink("wss://gw.example.com");
    // A wss URL without a port is given 443 explicitly.
    assertEquals("wss://gw.example.com:443", tls.endpoint.url);
    GatewayLinkParse ipv6 = GatewayLinks.parseLink("ws://[::1]:18789");
    // The brackets around an IPv6 host are stripped.
    assertEquals("::1", ipv6.endpoint.host);
    assertEquals(18789, ipv6.endpoint.port);
    GatewayLinkParse bad = GatewayLinks.parseLink("ftp://gw.example.com");
    assertNull(bad.endpoint);
    assertEquals("The setup code does not hold a valid gateway URL.", GatewayLinks.errorMessage(bad.error, InputSource.SETUP_CODE));
  }

  @Test
  public void manualHostAndPortNeedAPortUnlessTls() {
    // The host is trimmed, and the scheme follows the TLS flag.
    assertEquals("ws://gw.local:18789", GatewayLinks.resolveUrl(" gw.local ", "18789", false));
    assertEquals("wss://gw.local:443", GatewayLinks.resolveUrl("gw.local", "", true));
    // Without TLS there is no default port, so an empty port gives null. Port 0 is out of range,
    // and a host containing a slash is refused.
    assertNull(GatewayLinks.resolveUrl("gw.local", "", false));
    assertNull(GatewayLinks.resolveUrl("gw.local", "0", false));
    assertNull(GatewayLinks.resolveUrl("gw.local/path", "80", false));
    assertEquals("Enter a valid gateway host and port (1-65535).", GatewayLinks.errorMessage(GatewayUrlError.INVALID_URL, InputSource.MANUAL));
  }
}
