package unnamed;

import androidx.activity.result.ActivityResultLauncher;

/** An activity result launcher as the settings list hands it to its rows; launch() starts it. */
public abstract class ActionHandler extends Held<ActivityResultLauncher> {
    protected ActionHandler(ActivityResultLauncher launcher) {
        super(launcher);
    }

    public final void launch(Object input) {
        this.value.launch(input);
    }
}
