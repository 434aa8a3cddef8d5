package unnamed;

/** How system TTS speaks a talk request: its language, speed and words-per-minute rate. */
public final class VoiceDirective {
    public final String language;
    public final Double speed;
    public final Integer rateWpm;

    public VoiceDirective(TalkSpeakRequest request) {
        this.language = request.language;
        this.speed = request.speed;
        this.rateWpm = request.rateWpm;
    }
}
