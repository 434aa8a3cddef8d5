package unnamed;

/** Result.exceptionOrNull under the name the reader calls. */
public final class Results {
    private Results() {
    }

    public static Throwable exceptionOf(Object result) {
        return bt3.a(result);
    }
}
