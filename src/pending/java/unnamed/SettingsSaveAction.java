package unnamed;

/** SettingsSaveAction's selector 1 (a pasted pairing link) and its constructor, waiting for its job. */
public final class SettingsSaveAction implements qk1 {
    public SettingsSaveAction(uy2 inputState, NodeViewModel repository, uy2 messageState) {
        this.selector = 1;
        this.inputState = inputState;
        this.repository = repository;
        this.messageState = messageState;
    }

    @Override
    public final Object a() {
        switch (i) {
            case 1:
                AddResult addResultParsePairingLink = nodeViewModel.parsePairingLink((String) mutableState2.getValue());
                DoorRecord doorRecord = addResultParsePairingLink.record;
                if (doorRecord == null) {
                    mutableState.setValue(addResultParsePairingLink.message);
                } else {
                    mutableState.setValue(null);
                    mutableState2.setValue("");
                    nodeViewModel.applyPairingResult(doorRecord);
                }
                return unit;
        }
    }
}
