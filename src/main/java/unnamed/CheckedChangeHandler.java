package unnamed;

import kotlin.Unit;

/**
 * The location switch: off turns location off; on turns it on while in use when a location
 * permission is granted, else marks the mode as pending, which asks for the permissions (the answer
 * goes to PermissionResultHandler 1). Nothing changes while an earlier request is out (idle false).
 */
public final class CheckedChangeHandler implements sk1 {
    public final NodeViewModel viewModel;
    public final MutableState pendingMode;
    public final MutableState awaitingPrecise;
    public final boolean idle;

    public CheckedChangeHandler(NodeViewModel viewModel, MutableState pendingMode, MutableState awaitingPrecise, boolean idle) {
        this.viewModel = viewModel;
        this.pendingMode = pendingMode;
        this.awaitingPrecise = awaitingPrecise;
        this.idle = idle;
    }

    @Override
    public Object j(Object value) {
        if (!(Boolean) value) {
            viewModel.setLocationMode(LocationMode.Off);
        } else if (idle) {
            if (Permissions.check(viewModel.getApp(), "android.permission.ACCESS_FINE_LOCATION") == 0
                    || Permissions.check(viewModel.getApp(), "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                viewModel.setLocationMode(LocationMode.WhileUsing);
            } else {
                awaitingPrecise.setValue(Boolean.FALSE);
                pendingMode.setValue(Boolean.TRUE);
            }
        }
        return Unit.INSTANCE;
    }
}
