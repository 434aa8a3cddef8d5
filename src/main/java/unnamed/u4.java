package unnamed;

import androidx.activity.result.ActivityResultLauncher;

/** An activity result launcher under the name the Java code declares it with; d launches. */
public final class u4 extends Held<ActivityResultLauncher> {
    public u4(ActivityResultLauncher value) {
        super(value);
    }

    public final void d(Object input) {
        this.value.launch(input);
    }
}
