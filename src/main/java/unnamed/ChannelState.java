package unnamed;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * An activity result contract as the settings screen picks it: kind 2 one permission, 3 an activity
 * for its result; the boolean form several permissions.
 */
public final class ChannelState extends Held<ActivityResultContract> {
    public ChannelState(int kind) {
        super(kind == 2 ? new ActivityResultContracts.RequestPermission() : new ActivityResultContracts.StartActivityForResult());
    }

    public ChannelState(boolean unused) {
        super(new ActivityResultContracts.RequestMultiplePermissions());
    }
}
