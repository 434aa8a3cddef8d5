package unnamed;

/** FailureResult under the name the reader's queue restore builds it with. */
public final class Failure extends FailureResult {
    public Failure(Throwable exception) {
        super(exception);
    }
}
