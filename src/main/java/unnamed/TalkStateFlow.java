package unnamed;

/** The talk state TalkCollectLambda publishes to. */
public interface TalkStateFlow {
}
