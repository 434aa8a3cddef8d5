package unnamed;

import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class UrlUtils {
    public static final List<String> DEFAULT_GATEWAYS;
    public static final PatternHolder TOKEN_PATTERN;
    public static final PatternHolder PRINTABLE_PATTERN;

    static {
        DEFAULT_GATEWAYS = CollectionUtils2.listOf(new String[]{"http://203.0.113.10:18794", "http://203.0.113.11:18794"});
        // Matches 8 to 300 characters, anchored at both ends, drawn from letters, digits and . _ ~
        // + / = -.
        TOKEN_PATTERN = new PatternHolder("^[A-Za-z0-9._~+/=-]{8,300}$");
        // Matches 0 to 1024 visible ASCII characters, 0x21 to 0x7E. Spaces and control characters
        // fail, and the empty string matches.
        PRINTABLE_PATTERN = new PatternHolder("^[\\x21-\\x7E]{0,1024}$");
    }

    /** PRINTABLE_PATTERN under the name the pairing link's check reads. */
    public static final PatternHolder HEADER_VALUE_PATTERN = PRINTABLE_PATTERN;

    /**
     * Decodes percent escapes and plus signs as UTF-8. A malformed escape such as "%zz" makes
     * URLDecoder throw, and the method then returns null.
     */
    public static final String urlDecode(String str) {
        Object decoded;
        try {
            decoded = URLDecoder.decode(str, TextCharsets.UTF_8.name());
        } catch (Throwable th) {
            decoded = new FailureResult(th);
        }
        return (String) (decoded instanceof FailureResult ? null : decoded);
    }

    public static final boolean sameOrigin(String first, String second) {
        if (first != null && !StringUtils.isBlank(first) && second != null && !StringUtils.isBlank(second)) {
            String firstOrigin = canonicalOrigin(first);
            if (firstOrigin == null) {
                return false;
            }
            String secondOrigin = canonicalOrigin(second);
            if (secondOrigin == null) {
                return false;
            }
            return firstOrigin.equals(secondOrigin);
        }
        return false;
    }

    public static final JsonEntry<String, Integer> parseEndpoint(String str) {
        Object parsed;
        try {
            parsed = new URI(str);
        } catch (Throwable th) {
            parsed = new FailureResult(th);
        }
        JsonEntry entry = null;
        URI uri = (URI) (parsed instanceof FailureResult ? null : parsed);
        if (uri != null) {
            String host = uri.getHost();
            if (host != null) {
                String hostname = StringUtils.removeSurrounding(host, '[', ']');
                if (hostname != null && hostname.length() > 0) {
                    int port = uri.getPort();
                    Integer resolvedPort = (1 <= port && port < 65536) ? uri.getPort()
                            : IntParser.textEquals(uri.getScheme(), "https") ? 443 : 80;
                    entry = new JsonEntry(hostname, resolvedPort);
                }
            }
        }
        return entry;
    }

    public static final String normalizeUrl(String str) {
        String trimmed = str != null ? StringUtils.trim(str).toString() : null;
        if (trimmed == null) {
            trimmed = "";
        }
        if (trimmed.length() == 0) {
            return null;
        }
        String withScheme = !StringUtils.contains(trimmed, "://", false) ? "http://".concat(trimmed) : trimmed;
        Object parsed;
        try {
            parsed = new URI(withScheme);
        } catch (Throwable th) {
            parsed = new FailureResult(th);
        }
        URI uri = (URI) (parsed instanceof FailureResult ? null : parsed);
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null) {
            return null;
        }
        Locale locale = Locale.US;
        String lowerScheme = FormatUtils.lowercase(locale, scheme, locale);
        if (lowerScheme.equals("http") || lowerScheme.equals("https")) {
            String host = uri.getHost();
            if (host == null) {
                return null;
            }
            String hostname = StringUtils.removeSurrounding(StringUtils.trim(host).toString(), '[', ']');
            if (hostname == null || hostname.length() <= 0) {
                return null;
            }
            int port = uri.getPort();
            int resolvedPort;
            if (1 <= port && port < 65536) {
                resolvedPort = uri.getPort();
            } else if (lowerScheme.equals("https")) {
                resolvedPort = 443;
            } else {
                resolvedPort = 18794;
            }
            // IPv6 literals are put back into brackets
            String formattedHost = StringUtils.containsChar(hostname, ':') ? FormatUtils.concat("[", hostname, "]") : hostname.toLowerCase(locale);
            return lowerScheme.equals("https") && resolvedPort == 443 ? FormatUtils.join(lowerScheme, "://", formattedHost) : lowerScheme + "://" + formattedHost + ":" + resolvedPort;
        }
        return null;
    }

    /**
     * Unlike normalizeUrl, no scheme is added, so a bare "host:80" parses with scheme "host" and
     * returns null. The result always carries an explicit port, 80 or 443 by default, and drops
     * path, query and user info.
     */
    public static final String canonicalOrigin(String str) {
        Object parsed;
        try {
            parsed = new URI(StringUtils.trim(str).toString());
        } catch (Throwable th) {
            parsed = new FailureResult(th);
        }
        URI uri = (URI) (parsed instanceof FailureResult ? null : parsed);
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null) {
            return null;
        }
        Locale locale = Locale.US;
        String lowerScheme = FormatUtils.lowercase(locale, scheme, locale);
        if (lowerScheme.equals("http") || lowerScheme.equals("https")) {
            String host = uri.getHost();
            if (host == null) {
                return null;
            }
            String hostname = StringUtils.removeSurrounding(FormatUtils.lowercase(locale, host, locale), '[', ']');
            if (hostname == null) {
                return null;
            }
            int port = uri.getPort();
            return lowerScheme + "://" + hostname + ":" + ((1 <= port && port < 65536) ? uri.getPort() : lowerScheme.equals("https") ? 443 : 80);
        }
        return null;
    }

    /**
     * The input is lowercased, stripped of brackets and trailing dots, and then checked for the
     * .ts.net suffix, so "Box.TS.NET." gives true.
     */
    public static final boolean isTailnetHost(String str) {
        String host = null;
        if (str != null) {
            Locale locale = Locale.US;
            String unbracketed = StringUtils.removeSurrounding(FormatUtils.lowercase(locale, StringUtils.trim(str).toString(), locale), '[', ']');
            if (unbracketed != null) {
                host = StringUtils.trimEnd(unbracketed, '.');
            }
        }
        if (host == null) {
            host = "";
        }
        if (host.length() == 0) {
            return false;
        }
        if (IntParser.endsWith(host, ".ts.net", false)) {
            return true;
        }
        List parts = StringUtils.split(host, new char[]{'.'});
        if (parts.size() != 4) {
            return false;
        }
        ArrayList octets = new ArrayList(CollectionUtils2.sizeOrDefault(parts, 10));
        Iterator it = parts.iterator();
        while (it.hasNext()) {
            Integer octet = IntParser.toIntOrNull((String) it.next());
            if (octet == null) {
                return false;
            }
            octets.add(octet);
        }
        Iterator it2 = octets.iterator();
        while (it2.hasNext()) {
            int value = ((Number) it2.next()).intValue();
            if (value < 0 || value >= 256) {
                return false;
            }
        }
        // IPv4 addresses in 100.64.0.0/10
        return ((Number) octets.get(0)).intValue() == 100 && 64 <= ((Number) octets.get(1)).intValue() && ((Number) octets.get(1)).intValue() < 128;
    }
}
