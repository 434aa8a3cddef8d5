package unnamed;

/** The requested tab as TalkSpeechCoroutine reads it: HomeTab, which implements it. */
public interface NavTarget {
    int ordinal();
}
