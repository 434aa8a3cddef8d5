package unnamed;

import androidx.activity.OnBackPressedDispatcher;

/** The activity's OnBackPressedDispatcher under the name the web screen declares it with. */
public final class x53 extends Held<OnBackPressedDispatcher> {
    public x53(OnBackPressedDispatcher value) {
        super(value);
    }
}
