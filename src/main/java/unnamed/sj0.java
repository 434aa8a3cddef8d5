package unnamed;

/** The exception the Java code throws under this name: a when with no matching branch, or no script sandbox. */
public final class sj0 extends IllegalStateException {
    public sj0(int kind) {
        super();
    }

    public sj0(String message) {
        super(message);
    }
}
