package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * The library cases moved out of the pending EventConsumer; no job reaches them: 1 (CameraX
 * recording output Uri), 2 (CameraX rotation provider listeners) and the default (CameraX video
 * encoder session surface release).
 */
public final class EventConsumer implements Consumer2 {
    @Override // unnamed.Consumer2
    public final void accept(Object value) {
        switch (i) {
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
