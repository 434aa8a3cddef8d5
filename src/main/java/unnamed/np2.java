package unnamed;

import androidx.activity.result.ActivityResultLauncher;

/** An activity result launcher under the short name the permission toggles declare it with. */
public class np2 extends ActionHandler {
    protected np2(ActivityResultLauncher launcher) {
        super(launcher);
    }
}
