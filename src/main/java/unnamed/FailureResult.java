package unnamed;

/** A failed result (Kotlin's Result.Failure) under the name the Java code builds it with. */
public class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
