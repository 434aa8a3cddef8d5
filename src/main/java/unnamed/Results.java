package unnamed;

/** Result.exceptionOrNull under the names the reader and the verbs call. */
public final class Results {
    private Results() {
    }

    public static Throwable exceptionOf(Object result) {
        return bt3.a(result);
    }

    public static Throwable exceptionOrNull(Object result) {
        return bt3.a(result);
    }
}
