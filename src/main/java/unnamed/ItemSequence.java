package unnamed;

import kotlin.sequences.Sequence;

/** A Sequence as the app list's building steps hand it on. */
public interface ItemSequence extends Sequence {
}
