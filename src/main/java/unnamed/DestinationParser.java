package unnamed;

import java.net.URI;
import java.net.URISyntaxException;
import kotlin.text.StringsKt;

/** Reads a verb's target: a Jarvis screen's name, else a link resolved against the door in use. */
public final class DestinationParser {
    private DestinationParser() {
    }

    public static Destination parse(String target) {
        JarvisScreen screen = JarvisScreenCompanion.parse(target);
        if (screen != null) {
            return new ScreenDestination(screen);
        }
        String url = LinkResolver.resolve(target, (String) ChatSource.current.baseUrl.getValue());
        if (url == null) {
            Failures.fail("not a screen or an http(s) link: " + StringsKt.take(target == null ? "" : target, 80));
        }
        return new UrlDestination(url);
    }

    /** An absolute link as it is, whatever its scheme; a path against base; null when neither works. */
    public static String resolve(String link, String base) {
        if (link == null || link.isBlank()) {
            return null;
        }
        try {
            URI uri = new URI(link.trim());
            return uri.getScheme() != null ? uri.toString() : base == null ? null : new URI(base).resolve(uri).toString();
        } catch (URISyntaxException e) {
            return null;
        }
    }
}
