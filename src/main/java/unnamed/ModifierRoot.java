package unnamed;

import androidx.compose.ui.Modifier;

/** The empty Modifier the settings screen starts its chains from. */
public interface ModifierRoot extends UiModifier {
    ModifierRoot INSTANCE = Wrap.of(ModifierRoot.class, Modifier.Companion);
}
