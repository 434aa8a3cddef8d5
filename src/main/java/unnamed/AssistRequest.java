package unnamed;

/** An assistant request that reached the activity: its kind ("assist", "app_action") and prompt. */
public final class AssistRequest {
    public final String kind;
    public final String prompt;

    public AssistRequest(String kind, String prompt) {
        this.kind = kind;
        this.prompt = prompt;
    }
}
