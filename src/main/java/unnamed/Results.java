package unnamed;

/** Result.exceptionOrNull, which Java cannot call by its own name, for the FailureResult the Java code builds. */
public final class Results {
    private Results() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof FailureResult ? ((FailureResult) result).exception : null;
    }
}
