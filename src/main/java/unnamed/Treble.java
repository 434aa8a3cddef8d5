package unnamed;

/** The chain's treble shelf: value is its corner frequency in Hz, above which gainDb is added. */
public final class Treble {
    public final double value;
    public final double gainDb;

    public Treble(int seen, double value, double gainDb) {
        if ((seen & 3) != 3) {
            SerialUtil.throwMissingFields(seen, 3, VoiceFxTrebleSerializer.INSTANCE.c());
        }
        this.value = value;
        this.gainDb = gainDb;
    }
}
