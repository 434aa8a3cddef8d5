/*
 * Immutable record of a frame payload with its version number and a timestamp in milliseconds.
 */
package unnamed;

public final class SampledFrame {
    public final int version;
    public final FramePayload payload;
    public final long timestampMillis;

    public SampledFrame(int version, FramePayload payload, long timestampMillis) {
        this.version = version;
        this.payload = payload;
        this.timestampMillis = timestampMillis;
    }
}
