package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Kotlin's sequence collecting functions under the names the settings screen calls. */
public final class SequenceOps {
    private SequenceOps() {
    }

    public static List toList(Sequence items) {
        return SequencesKt.toList(items);
    }

    public static Set toSet(Sequence items) {
        return SequencesKt.toSet(items);
    }
}
