package unnamed;

/** What the code scanner calls with the code it read. */
public interface SuccessListener {
    void onSuccess(Object result);
}
