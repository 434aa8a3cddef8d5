package unnamed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/** Kotlin's charset constants under the name the Java code reads. */
public final class TextCharsets {
    public static final Charset UTF_8 = Charsets.UTF_8;

    private TextCharsets() {
    }
}
