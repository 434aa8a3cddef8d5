package unnamed;

/** What the cover widget shows: title, page label, text, rate label and whether it plays. */
public final class CoverContent {
    public final String title;
    public final String pageLabel;
    public final String text;
    public final String rate;
    public final boolean playing;

    public CoverContent(String title, String pageLabel, String text, String rate, boolean playing) {
        this.title = title;
        this.pageLabel = pageLabel;
        this.text = text;
        this.rate = rate;
        this.playing = playing;
    }
}
