package unnamed;

/** An http(s) link, already resolved against the door. */
public final class UrlDestination extends Destination {
    public final String url;

    public UrlDestination(String url) {
        this.url = url;
    }
}
