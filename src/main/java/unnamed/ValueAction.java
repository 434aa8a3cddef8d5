/*
 * Sets a buzz pattern cell's content description to "Buzz " followed by the pattern's label, so
 * the cell is announced by its pattern.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

/** Kind 12: a buzz pattern cell's semantics, described by the pattern's label. */
public final class ValueAction implements Callback {
    public final int kind;
    public final Object value;

    public ValueAction(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object receiver) {
        // The receiver must be a SemanticsPropertyReceiver and value a VibrationPattern, or the
        // casts throw ClassCastException.
        SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) receiver, "Buzz " + ((VibrationPattern) value).label);
        return kotlin.Unit.INSTANCE;
    }
}
