package unnamed;

/** Runs an action posted to the main thread (kind 5 of the merged runnable: the action itself). */
public final class MainRunnable implements Runnable {
    public final MainAction action;

    public MainRunnable(MainAction action, int kind) {
        this.action = action;
    }

    @Override
    public void run() {
        action.run();
    }
}
