package unnamed;

import androidx.compose.ui.Modifier;

/** Modifier under the name the settings screen declares it with; then() keeps the name. */
public interface UiModifier extends Modifier {
    @Override
    default UiModifier then(Modifier other) {
        return Wrap.of(UiModifier.class, ((Modifier) Wrap.real(this)).then((Modifier) Wrap.real(other)));
    }
}
