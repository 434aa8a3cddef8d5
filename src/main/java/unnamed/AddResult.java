package unnamed;

/** A checked jarvis://pair link as the Java callers read it (PairResult): record or error (message). */
public class AddResult {
    public final DoorRecord record;
    public final String error;
    public final String message;

    public AddResult(DoorRecord record, String error) {
        this.record = record;
        this.error = error;
        this.message = error;
    }
}
