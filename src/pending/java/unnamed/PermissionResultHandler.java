package unnamed;

/** PermissionResultHandler's selector 0 and its default, waiting for their jobs. */
public final class PermissionResultHandler implements sk1 {
    @Override
    public final Object j(Object obj) {
        switch (this.selector) {
            case 0:
                Event event = (Event) obj;
                String str = ((Message) event.payload.value).text;
                if (str != null) {
                    str = sd4.c0(str).toString();
                }
                if (str == null) {
                    str = "";
                }
                if (str.length() > 0) {
                    AddResult addResultParsePairingLink = nodeViewModel.parsePairingLink(str);
                    DoorRecord doorRecord = addResultParsePairingLink.record;
                    if (doorRecord == null) {
                        mutableState2.setValue(addResultParsePairingLink.message);
                    } else {
                        mutableState2.setValue(null);
                        mutableState.setValue("");
                        nodeViewModel.applyPairingResult(doorRecord);
                    }
                }
                return unit;
            default:
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                mutableState2.setValue(Boolean.valueOf(zBooleanValue));
                if (zBooleanValue) {
                    ConnectionState connectionState = (ConnectionState) mutableState.getValue();
                    if (connectionState != null) {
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
