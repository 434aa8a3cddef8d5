package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

/** ComponentActivity as the activity extends it; k registers for a result, callback first. */
public abstract class ik0 extends ComponentActivity {
    public final ActivityResultLauncher k(ActivityResultCallback callback, ActivityResultContract contract) {
        return registerForActivityResult(contract, callback);
    }
}
