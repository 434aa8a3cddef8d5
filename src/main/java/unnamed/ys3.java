package unnamed;

/** FailureResult under the short name the Java code builds it with. */
public final class ys3 extends FailureResult {
    public ys3(Throwable exception) {
        super(exception);
    }
}
