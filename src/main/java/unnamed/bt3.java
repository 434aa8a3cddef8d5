package unnamed;

/** Result.exceptionOrNull under the short name the Java code calls. */
public final class bt3 {
    private bt3() {
    }

    public static Throwable a(Object result) {
        return result instanceof FailureResult ? ((FailureResult) result).exception : null;
    }
}
