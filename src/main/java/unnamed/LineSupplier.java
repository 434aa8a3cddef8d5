package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;

import kotlin.io.TextStreamsKt;
import kotlin.sequences.Sequence;

/** The lines of a reader as a sequence (Kotlin's lineSequence); kind 2 is the lines case. */
public final class LineSupplier implements Sequence<String> {
    private final BufferedReader reader;

    public LineSupplier(int kind, BufferedReader reader) {
        this.reader = reader;
    }

    @Override
    public Iterator<String> iterator() {
        return TextStreamsKt.lineSequence(reader).iterator();
    }
}
