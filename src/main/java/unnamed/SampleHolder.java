package unnamed;

/** What the cover widget shows: title, page label, text, rate label and whether it plays. */
public final class SampleHolder {
    public final Object title;
    public final Object pageLabel;
    public final Object text;
    public final Object rate;
    public final boolean playing;

    public SampleHolder(Object title, Object pageLabel, Object text, Object rate, boolean playing) {
        this.title = title;
        this.pageLabel = pageLabel;
        this.text = text;
        this.rate = rate;
        this.playing = playing;
    }
}
