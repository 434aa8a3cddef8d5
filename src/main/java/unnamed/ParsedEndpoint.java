package unnamed;

/** A gateway endpoint read from a URL: the normalized URL, its host, port and TLS flag. */
public class ParsedEndpoint {
    public final String url;
    public final String host;
    public final int port;
    public final boolean tls;

    public ParsedEndpoint(String url, String host, int port, boolean tls) {
        this.url = url;
        this.host = host;
        this.port = port;
        this.tls = tls;
    }
}
