package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * Setters of a state, by kind: 10 selects the setup-code method, 11 the manual one. As a callback,
 * kinds 14 to 20 store a permission answer (for 17 and 18, contacts and calendar, every permission
 * asked must be granted) and kind 22 keeps an app picker entry unless the state asks for apps with a
 * launcher icon only and the entry has none.
 */
public final class StateLambda implements qk1, Callback {
    public final MutableState state;
    public final int kind;

    public StateLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 10:
                this.state.setValue(SetupMode.SetupCode);
                break;
            case 11:
                this.state.setValue(SetupMode.Manual);
                break;
            default:
                Errors.unreachable();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind == 22) {
            return !(Boolean) this.state.getValue() || ((PickerApp) value).launchable;
        }
        boolean granted = value instanceof java.util.Map ? !((java.util.Map) value).containsValue(Boolean.FALSE) : (Boolean) value;
        this.state.setValue(granted);
        return kotlin.Unit.INSTANCE;
    }
}
