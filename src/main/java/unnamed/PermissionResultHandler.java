/*
 * Single-argument callback whose selector chooses one of two result handlers. One applies a
 * pairing link taken from a scanned event's message text. The other turns a location permission
 * grant map into view model settings. Both report through two shared mutable states whose contents
 * differ by branch: text in the first, Boolean pending-request flags in the second.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import stubs.scanner.Event;
import stubs.scanner.Message;

public final class PermissionResultHandler implements sk1 {
    public final int selector;
    public final NodeViewModel viewModel;
    public final MutableState errorState;
    public final MutableState inputState;

    public PermissionResultHandler(NodeViewModel nodeViewModel, MutableState mutableState, MutableState mutableState2, int i) {
        this.selector = i;
        this.viewModel = nodeViewModel;
        this.errorState = mutableState;
        this.inputState = mutableState2;
    }

    @Override
    public final Object j(Object obj) {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.inputState;
        MutableState mutableState2 = this.errorState;
        NodeViewModel nodeViewModel = this.viewModel;
        switch (this.selector) {
            case 0:
                Event event = (Event) obj;
                // The text is trimmed and a null becomes empty, so a blank scan is ignored rather
                // than parsed.
                String str = ((Message) event.payload.value).text;
                if (str != null) {
                    str = StringsKt.trim(str).toString();
                }
                if (str == null) {
                    str = "";
                }
                if (str.length() > 0) {
                    AddResult addResultParsePairingLink = nodeViewModel.parsePairingLink(str);
                    DoorRecord doorRecord = addResultParsePairingLink.record;
                    // A failed parse shows its message and keeps the input; success clears the
                    // error and the input before the record is applied.
                    if (doorRecord == null) {
                        mutableState2.setValue(addResultParsePairingLink.message);
                    } else {
                        mutableState2.setValue(null);
                        mutableState.setValue("");
                        nodeViewModel.applyPairingResult(doorRecord);
                    }
                }
                return unit;
            // The default (the voice tab's microphone grant) waits in src/pending.
            case 1:
                Map grantedResults = (Map) obj;
                boolean zIsEqual = Intrinsics.areEqual(grantedResults.get("android.permission.ACCESS_FINE_LOCATION"), Boolean.TRUE);
                boolean zIsEqual2 = Intrinsics.areEqual(grantedResults.get("android.permission.ACCESS_COARSE_LOCATION"), Boolean.TRUE);
                // Either location grant counts as access, but precise location follows the fine
                // grant alone; a missing key reads as not granted.
                boolean z = zIsEqual || zIsEqual2;
                // The flag in errorState is checked first, so when both flags are set only it is
                // cleared and handled, leaving the other for a later result.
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
