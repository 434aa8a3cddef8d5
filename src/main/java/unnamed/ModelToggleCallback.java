package unnamed;

import android.content.Context;

/**
 * The precise location switch, a reference to NodeViewModel.setLocationPreciseEnabled: turning it
 * on without the fine location permission asks for it first (awaiting is set for the answer).
 */
public final class ModelToggleCallback extends rl1 implements Callback {
    public final Context context;
    public final np2 launcher;
    public final MutableState awaiting;

    public ModelToggleCallback(NodeViewModel viewModel, Context context, np2 launcher, MutableState awaiting) {
        super(1, viewModel, NodeViewModel.class, "setLocationPreciseEnabled", "setLocationPreciseEnabled(Z)V", 0);
        this.context = context;
        this.launcher = launcher;
        this.awaiting = awaiting;
    }

    @Override
    public Object invoke(Object value) {
        boolean precise = (Boolean) value;
        if (precise && Permissions.check(context, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            awaiting.setValue(Boolean.TRUE);
            launcher.launch(new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
        } else {
            ((NodeViewModel) receiver).setLocationPreciseEnabled(precise);
        }
        return kotlin.Unit.INSTANCE;
    }
}
