/*
 * Records a permission result as a boolean. On a grant with a pending connection state set, it
 * switches on the manual mic or talk mode according to that state, and then clears the pending
 * state.
 */
package unnamed;

/** PermissionResultHandler's default (the voice tab's microphone grant), waiting for its job. */
public final class PermissionResultHandler implements sk1 {
    @Override
    public final Object j(Object obj) {
        switch (this.selector) {
            default:
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                mutableState2.setValue(Boolean.valueOf(zBooleanValue));
                if (zBooleanValue) {
                    ConnectionState connectionState = (ConnectionState) mutableState.getValue();
                    if (connectionState != null) {
                        // Any mapped value other than 1 or 2 reaches Errors.unreachable and
                        // returns null before the pending state is cleared.
                        int i2 = SwitchMaps.$SwitchMap$unnamed$je3[connectionState.ordinal()];
                        if (i2 == 1) {
                            nodeViewModel.setManualMicEnabled(true);
                        } else if (i2 == 2) {
                            nodeViewModel.setTalkMode(true);
                        } else {
                            Errors.unreachable();
                            return null;
                        }
                    }
                }
                mutableState.setValue(null);
                return unit;
        }
    }
}
