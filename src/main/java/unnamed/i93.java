package unnamed;

import android.view.View;

import androidx.savedstate.ViewTreeSavedStateRegistryOwner;
import androidx.savedstate.SavedStateRegistryOwner;

/** ViewTreeSavedStateRegistryOwner.get under the name the activity calls. */
public final class i93 {
    private i93() {
    }

    public static SavedStateRegistryOwner d(View view) {
        return ViewTreeSavedStateRegistryOwner.get(view);
    }
}
