package unnamed;

import java.util.Map;

public final class PermissionResultHandler implements sk1 {
    public final int selector;
    public final NodeViewModel repository;
    public final uy2 errorState;
    public final uy2 inputState;

    public PermissionResultHandler(NodeViewModel nodeViewModel, uy2 mutableState, uy2 mutableState2, int i) {
        this.selector = i;
        this.repository = nodeViewModel;
        this.errorState = mutableState;
        this.inputState = mutableState2;
    }

    @Override
    public final Object j(Object obj) {
        zw4 unit = zw4.a;
        uy2 mutableState = this.inputState;
        uy2 mutableState2 = this.errorState;
        NodeViewModel nodeViewModel = this.repository;
        switch (this.selector) {
            // Selector 0 (a scanned pairing link) and the default (the voice tab's microphone grant)
            // wait in src/pending.
            case 1:
                Map grantedResults = (Map) obj;
                boolean zIsEqual = o32.a(grantedResults.get("android.permission.ACCESS_FINE_LOCATION"), Boolean.TRUE);
                boolean zIsEqual2 = o32.a(grantedResults.get("android.permission.ACCESS_COARSE_LOCATION"), Boolean.TRUE);
                boolean z = zIsEqual || zIsEqual2;
                if (((Boolean) mutableState2.getValue()).booleanValue()) {
                    mutableState2.setValue(Boolean.FALSE);
                    nodeViewModel.setPreciseLocation(zIsEqual);
                } else if (((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState.setValue(Boolean.FALSE);
                    nodeViewModel.setLocationMode(z ? LocationMode.WhileUsing : LocationMode.Off);
                }
                return unit;
            default:
                throw new IllegalStateException("PermissionResultHandler selector " + this.selector);
        }
    }
}
