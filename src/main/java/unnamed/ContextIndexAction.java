/*
 * An action that applies the chosen buzz pattern both in storage and on screen.
 */
package unnamed;

import android.content.Context;

/** Kind 2: picks the buzz pattern at index: stores it and shows it selected. */
public final class ContextIndexAction implements Action {
    public final int index;
    public final int kind;
    public final Context context;
    public final ValueState state;

    public ContextIndexAction(int index, int kind, Context context, ValueState state) {
        this.index = index;
        this.kind = kind;
        this.context = context;
        this.state = state;
    }

    @Override
    public Object invoke() {
        // Stores the pattern at index, then sets the Compose state to the same index so the list
        // marks it selected.
        VibrationPatterns.select(context, index);
        ((androidx.compose.runtime.MutableState) state).setValue(index);
        return kotlin.Unit.INSTANCE;
    }
}
