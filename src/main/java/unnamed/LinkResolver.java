package unnamed;

import java.net.URI;

/** Resolves a link an intent or a verb gives against the door's base URL. */
public final class LinkResolver {
    private LinkResolver() {
    }

    /** An absolute http(s) link as it is; a relative one against base; null when neither works. */
    public static String resolve(String link, String base) {
        String trimmed = link == null ? "" : link.trim();
        if (trimmed.isEmpty()) {
            return null;
        }
        try {
            URI uri = new URI(trimmed);
            if (uri.getScheme() != null) {
                return uri.getScheme().equalsIgnoreCase("http") || uri.getScheme().equalsIgnoreCase("https") ? trimmed : null;
            }
            return base == null ? null : new URI(base).resolve(uri).toString();
        } catch (Exception e) {
            return null;
        }
    }
}
