package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

/** ComponentActivity as the activity extends it; k registers for a result, callback first. */
public abstract class ik0 extends ComponentActivity {
    public final u4 k(ActivityResultCallback callback, ActivityResultContract contract) {
        return new u4(registerForActivityResult(contract, callback));
    }
}
