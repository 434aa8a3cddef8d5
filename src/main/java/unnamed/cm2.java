package unnamed;

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.compose.runtime.Composer;

/** LocalOnBackPressedDispatcherOwner.current under the short name the web screen calls. */
public final class cm2 {
    private cm2() {
    }

    public static y53 a(Composer composer) {
        return Wrap.of(y53.class, LocalOnBackPressedDispatcherOwner.INSTANCE.getCurrent(composer, 6));
    }
}
