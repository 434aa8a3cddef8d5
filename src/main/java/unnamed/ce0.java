package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** UTF-8 under the short name the code reads. */
public final class ce0 {
    public static final Charset a = StandardCharsets.UTF_8;

    private ce0() {
    }
}
