package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * A gateway form field's change: the new value (setup code 0, host 1, port 2, TLS 3) is stored and
 * the error shown under the form is cleared.
 */
public final class FieldChangeLambda implements sk1 {
    public final MutableState field;
    public final MutableState error;
    public final int kind;

    public FieldChangeLambda(MutableState field, MutableState error, int kind) {
        this.field = field;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final Object j(Object value) {
        this.field.setValue(value);
        this.error.setValue(null);
        return Unit.INSTANCE;
    }
}
