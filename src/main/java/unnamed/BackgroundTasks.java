package unnamed;

/** Work off the main thread: each task on a daemon thread of its own. */
public final class BackgroundTasks {
    private BackgroundTasks() {
    }

    public static Thread startThread(String name, Runnable task) {
        Thread thread = new Thread(task, name);
        thread.setDaemon(true);
        thread.start();
        return thread;
    }
}
