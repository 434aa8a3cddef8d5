package unnamed;

/** Whether a link is on the door: the same origin as the door's base URL. */
public final class UrlMatcher {
    private UrlMatcher() {
    }

    public static boolean matches(String url, String base) {
        return UrlUtils.sameOrigin(url, base);
    }
}
