package unnamed;

/** What the code scanner calls when it could not scan. */
public interface FailureListener {
    void onFailure(Exception exception);
}
