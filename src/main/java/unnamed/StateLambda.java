package unnamed;

import androidx.compose.runtime.MutableState;

/** Setters of a state, by kind: 10 selects the setup-code method, 11 the manual one. */
public final class StateLambda implements qk1 {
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
        return zw4.a;
    }
}
