package unnamed;

/** Talk mode's controller, whose state TalkCollectLambda follows. */
public interface TalkController {
}
