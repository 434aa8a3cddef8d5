package unnamed;

import java.util.Locale;

/** Kind 23: what the app picker sorts its entries by, the label ignoring case, then the package. */
public final class SelectorLambda implements Callback {
    public final int kind;

    public SelectorLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        PickerApp entry = (PickerApp) value;
        return entry.label.toLowerCase(Locale.ROOT) + "\n" + entry.packageName;
    }
}
