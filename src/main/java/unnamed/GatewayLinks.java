package unnamed;

import android.util.Base64;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Reads what the user gives to reach a gateway: a setup code, a gateway URL, or host, port and TLS
 * typed by hand. A setup code is base64url (or plain) JSON with `url` and optionally
 * `bootstrapToken`, `token` and `password`. A gateway URL is ws://, wss://, http:// or https://
 * with a host; TLS follows the scheme and a missing port is the scheme's default.
 */
public final class GatewayLinks implements LinkParser {
    public static final GatewayLinks parser = new GatewayLinks();

    private GatewayLinks() {
    }

    /** The setup code's contents, or null when it is not a setup code with a URL. */
    public static GatewaySetupCode parseSetupCode(String code) {
        String text = code == null ? "" : code.trim();
        if (text.isEmpty()) {
            return null;
        }
        try {
            String json = text.startsWith("{") ? text : new String(Base64.decode(text, Base64.URL_SAFE | Base64.NO_WRAP), StandardCharsets.UTF_8);
            JSONObject object = new JSONObject(json);
            String url = field(object, "url");
            return url == null ? null : new GatewaySetupCode(url, field(object, "bootstrapToken"), field(object, "token"), field(object, "password"));
        } catch (Exception e) {
            return null;
        }
    }

    /** The endpoint a gateway URL names, or the reason it names none. */
    public static GatewayLinkParse parseLink(String url) {
        try {
            URI uri = new URI(url == null ? "" : url.trim());
            String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase(Locale.US);
            boolean tls = scheme.equals("wss") || scheme.equals("https");
            String host = uri.getHost() == null ? "" : StringUtils.removeSurrounding(uri.getHost(), '[', ']');
            if (!(tls || scheme.equals("ws") || scheme.equals("http")) || host.isEmpty()) {
                return new GatewayLinkParse(null, GatewayUrlError.INVALID_URL);
            }
            int port = uri.getPort() > 0 ? uri.getPort() : tls ? 443 : 80;
            String shownHost = host.contains(":") ? "[" + host + "]" : host;
            return new GatewayLinkParse(new ParsedEndpoint((tls ? "wss://" : "ws://") + shownHost + ":" + port, host, port, tls), null);
        } catch (Exception e) {
            return new GatewayLinkParse(null, GatewayUrlError.INVALID_URL);
        }
    }

    /** The URL for a host and port typed by hand; with TLS the port may be left empty for 443. */
    public static String resolveUrl(String host, String port, boolean tls) {
        String trimmedHost = host == null ? "" : StringUtils.removeSurrounding(host.trim(), '[', ']');
        String trimmedPort = port == null ? "" : port.trim();
        if (trimmedHost.isEmpty() || trimmedHost.contains("/") || (trimmedPort.isEmpty() && !tls)) {
            return null;
        }
        Integer number = trimmedPort.isEmpty() ? Integer.valueOf(443) : IntParser.toIntOrNull(trimmedPort);
        if (number == null || number < 1 || number > 65535) {
            return null;
        }
        return (tls ? "wss://" : "ws://") + (trimmedHost.contains(":") ? "[" + trimmedHost + "]" : trimmedHost) + ":" + number;
    }

    /** What to tell the user when a URL from this source names no gateway. */
    public static String errorMessage(ErrorCode error, InputSource source) {
        return source == InputSource.SETUP_CODE
                ? "The setup code does not hold a valid gateway URL."
                : "Enter a valid gateway host and port (1-65535).";
    }

    private static String field(JSONObject object, String name) {
        String value = object.optString(name, "").trim();
        return value.isEmpty() ? null : value;
    }
}
