package unnamed;

import androidx.compose.ui.Alignment;

/** The renderer's alignments: fractionStart is Start (for its stacks), biasStart is Top (for its rows). */
public interface StorageFiles extends tv, uv {
    StorageFiles fractionStart = Wrap.of(StorageFiles.class, Alignment.Companion.getStart());
    StorageFiles biasStart = Wrap.of(StorageFiles.class, Alignment.Companion.getTop());
}
