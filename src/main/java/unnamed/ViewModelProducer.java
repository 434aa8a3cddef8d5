/*
 * Supplies one of the activity's view-model pieces per invoke, chosen by kind, so one class serves
 * as three lazy suppliers. Each call asks the activity again rather than keeping a value.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/** The activity's view-model factory (kind 0), store (1) or creation extras (2), asked for lazily. */
public final class ViewModelProducer implements Function0 {
    public final int kind;
    public final ComponentActivity activity;

    public ViewModelProducer(int kind, ComponentActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            // Any kind other than 0 or 1, not only 2, yields the creation extras.
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
