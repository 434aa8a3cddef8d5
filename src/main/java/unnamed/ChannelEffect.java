package unnamed;

import androidx.activity.result.ActivityResultLauncher;

/** The launcher ActivityResults.rememberLauncher hands out. */
public final class ChannelEffect extends np2 {
    public ChannelEffect(ActivityResultLauncher launcher) {
        super(launcher);
    }
}
