package unnamed;

import androidx.compose.runtime.MutableState;

/** Kind 5: a text field's change stored in its state as it is. */
public final class StateSetterLambda implements sk1 {
    public final MutableState state;
    public final int kind;

    public StateSetterLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object j(Object value) {
        this.state.setValue(value);
        return zw4.a;
    }
}
