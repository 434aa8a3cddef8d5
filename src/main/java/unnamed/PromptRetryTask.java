package unnamed;

/** Posted by JarvisAssistBridge.retryPrompt: sends the prompt again as the next attempt. */
public final class PromptRetryTask implements Runnable {
    public final int attempt;
    public final String prompt;
    public final int kind;

    public PromptRetryTask(int attempt, String prompt, int kind) {
        this.attempt = attempt;
        this.prompt = prompt;
        this.kind = kind;
    }

    @Override
    public final void run() {
        JarvisAssistBridge.sendPrompt(this.prompt, this.attempt + 1);
    }
}
