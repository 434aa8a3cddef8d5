package unnamed;

import androidx.activity.OnBackPressedDispatcherOwner;

/** An OnBackPressedDispatcherOwner under its short name; b() is its dispatcher. */
public interface y53 extends OnBackPressedDispatcherOwner {
    default x53 b() {
        return new x53(getOnBackPressedDispatcher());
    }
}
