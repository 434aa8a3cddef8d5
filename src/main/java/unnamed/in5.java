package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Kotlin's InputStream.readBytes under the short name the code calls. */
public final class in5 {
    private in5() {
    }

    public static byte[] d(InputStream stream) throws IOException {
        return stream.readAllBytes();
    }
}
