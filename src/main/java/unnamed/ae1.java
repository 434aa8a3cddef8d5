package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

/** Kotlin's File.readText and File.writeText under the short names the code calls. */
public final class ae1 {
    private ae1() {
    }

    public static String q(File file, Charset charset) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), charset);
    }

    public static void r(File file, String text) throws IOException {
        Files.write(file.toPath(), text.getBytes(ce0.a));
    }
}
