/*
 * Connects a scanner task's success and failure listeners to one MutableState. A success passes
 * the result to the Function1 currently stored there, and a failure overwrites that same state
 * with an error message chosen by mode.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ScannerCallback implements SuccessListener, FailureListener {
    public final int mode;
    public final MutableState holder;

    public ScannerCallback(MutableState mutableState, int i) {
        this.mode = i;
        this.holder = mutableState;
    }

    /**
     * The cast happens at call time, so holder must contain a Function1 when a success arrives.
     */
    @Override // unnamed.SuccessListener
    public final void onSuccess(Object obj) {
        ((Function1) this.holder.getValue()).invoke(obj);
    }

    @Override // unnamed.FailureListener
    public final void onFailure(Exception exc) {
        // Mode 1 gives the QR-scanner message; any other mode value gives the setup-code message.
        switch (this.mode) {
            case 1:
                this.holder.setValue("The QR scanner could not start. Update Google Play services or paste the link.");
                return;
            default:
                this.holder.setValue("Google Code Scanner could not start. Update Google Play services or use the setup code manually.");
                return;
        }
    }
}
