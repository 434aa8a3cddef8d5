package unnamed;

import android.net.Uri;
import android.util.Log;

import java.util.Map;
import java.util.Set;

public final class EventConsumer implements Consumer2 {
    public final int type;
    public final Object target;

    public EventConsumer(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // unnamed.Consumer2
    public final void accept(Object value) {
        int i = this.type;
        Object target = this.target;
        // Type sets the target's role: 0 a recording job, 1 a media output, 2 an orientation map,
        // any other value an encoder session.
        switch (i) {
            case 0:
                RecognitionJob job = (RecognitionJobImpl) target;
                BindingBase event = (BindingBase) value;
                Log.w("CameraCaptureManager", "clip: event " + event.getClass().getSimpleName());
                // Status events are only logged. Only a FinalizeEvent completes the job, and it
                // completes with the event itself.
                if (event instanceof RecordingStatusEvent) {
                    Log.w("CameraCaptureManager", "clip: recording status update");
                }
                if (event instanceof FinalizeEvent) {
                    FinalizeEvent finalizeEvent = (FinalizeEvent) event;
                    int errorCode = finalizeEvent.errorCode;
                    // Any nonzero errorCode counts as an error.
                    Log.w("CameraCaptureManager", "clip: finalize hasError=" + (errorCode != 0) + " error=" + errorCode + " cause=" + finalizeEvent.cause);
                    job.complete(event);
                    break;
                }
                break;
            case 1:
                ((MediaOutput) target).outputUri = (Uri) value;
                break;
            case 2:
                Map map = (Map) target;
                OrientationEvent rect = (OrientationEvent) value;
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // Example: degrees 90 and key offset 30 give 60, and an inverted key makes it
                    // -60 before normalizing.
                    int degrees = rect.degrees - ((OrientationKey) entry.getKey()).offset;
                    if (((OrientationKey) entry.getKey()).inverted) {
                        degrees = -degrees;
                    }
                    int normalized = Angles.normalize(degrees);
                    OrientationTarget waveformHandle = (OrientationTarget) entry.getValue();
                    // One update per entry, each posted to the main thread.
                    MainThread.post(new OrientationUpdate(waveformHandle, normalized, -1));
                }
                break;
            default:
                VideoEncoderSession session = (VideoEncoderSession) target;
                Logger.d("VideoEncoderSession", "Surface can be closed: " + ((SurfaceResult) value).surface);
                // The pending surface is cleared and the surface released before closeIfReady, so
                // that check sees nothing still pending.
                session.pendingSurface = null;
                session.releaseTracker.release(session.surface);
                session.closeIfReady();
                break;
        }
    }
}
