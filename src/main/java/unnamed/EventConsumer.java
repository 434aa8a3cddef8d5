/*
 * Handles camera recording events for a waiting job. Type 0 logs the class of each incoming event
 * and notes recording-status updates. On a finalize event it logs the error code and cause, then
 * completes the job with that event. The type picks the behaviour and target holds what that
 * behaviour needs, so the two constructor arguments must match each other.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

public final class EventConsumer implements Consumer2 {
    public final int type;
    public final Object target;

    public EventConsumer(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // unnamed.Consumer2
    public final void accept(Object value) {
        int i = this.type;
        Object target = this.target;
        switch (i) {
            case 0:
                // Type 0 needs target to be a RecognitionJobImpl and value a BindingBase, or these
                // casts throw ClassCastException.
                RecognitionJob job = (RecognitionJobImpl) target;
                BindingBase event = (BindingBase) value;
                Log.w("CameraCaptureManager", "clip: event " + event.getClass().getSimpleName());
                if (event instanceof RecordingStatusEvent) {
                    Log.w("CameraCaptureManager", "clip: recording status update");
                }
                if (event instanceof FinalizeEvent) {
                    FinalizeEvent finalizeEvent = (FinalizeEvent) event;
                    int errorCode = finalizeEvent.errorCode;
                    // An error code of 0 is logged as hasError=false; any other value, such as 3,
                    // is logged as hasError=true.
                    Log.w("CameraCaptureManager", "clip: finalize hasError=" + (errorCode != 0) + " error=" + errorCode + " cause=" + finalizeEvent.cause);
                    job.complete(event);
                    break;
                }
                break;
            // Types 1, 2 and the default are library code (CameraX) no job reaches: src/unused/java/unnamed/EventConsumer.java.
        }
    }
}
