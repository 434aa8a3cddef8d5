package unnamed;

/** Result.exceptionOrNull under the name the reader's queue restore calls. */
public final class Outcome {
    private Outcome() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return bt3.a(result);
    }
}
