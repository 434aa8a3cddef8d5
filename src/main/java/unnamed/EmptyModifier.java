package unnamed;

import androidx.compose.ui.Modifier;

/** The empty Modifier the buzz picker starts its chains from. */
public interface EmptyModifier extends UiModifier {
    EmptyModifier INSTANCE = Wrap.of(EmptyModifier.class, Modifier.Companion);
}
