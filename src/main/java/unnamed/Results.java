package unnamed;

/** Result.exceptionOrNull under the name the Java code calls. */
public final class Results {
    private Results() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return bt3.a(result);
    }
}
