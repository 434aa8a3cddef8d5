package unnamed;

import androidx.compose.ui.Modifier;

/** Modifier.Companion, the empty modifier, under the name the renderer reads. */
public interface ModifierHolder extends Modifier {
    ModifierHolder empty = Wrap.of(ModifierHolder.class, Modifier.Companion);
}
