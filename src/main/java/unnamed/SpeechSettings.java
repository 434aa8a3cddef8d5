/*
 * Holds a decoded speed and playback rate as an immutable pair, with equals, hashCode and toString
 * all based on the two values.
 */
package unnamed;

public final class SpeechSettings {
    public static final SpeechSettingsCompanion Companion = new SpeechSettingsCompanion();
    public final double speed;
    public final double playbackRate;

    // seenFields is the bit mask of the properties that were decoded
    public SpeechSettings(int seenFields, double speed, double playbackRate) {
        // Both low bits of seenFields must be set, one per property. A mask of 1 means only speed
        // was decoded, so it fails and is reported with the descriptor.
        if (3 != (seenFields & 3)) {
            SerialUtil.reportMissingFields(seenFields, 3, VoiceFxSpeechSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.speed = speed;
        this.playbackRate = playbackRate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpeechSettings)) {
            return false;
        }
        SpeechSettings settings = (SpeechSettings) other;
        // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, which == does
        // not.
        if (Double.compare(this.speed, settings.speed) == 0) {
            return Double.compare(this.playbackRate, settings.playbackRate) == 0;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Works out to 31 * hash(speed) + hash(playbackRate), so it agrees with equals on both
        // fields.
        return Double.hashCode(this.playbackRate) + (Double.hashCode(this.speed) * 31);
    }

    @Override
    public String toString() {
        return "Speech(speed=" + this.speed + ", playbackRate=" + this.playbackRate + ")";
    }
}
