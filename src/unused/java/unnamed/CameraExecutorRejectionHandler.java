package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Rejection handler for a thread pool that passes a fixed CameraExecutor tag and message to wp5.h.
 * It does nothing else with the rejected runnable, so the task is neither run nor retried.
 */
public final class CameraExecutorRejectionHandler implements RejectedExecutionHandler
{
    @Override
    public final void rejectedExecution(final Runnable runnable, final ThreadPoolExecutor threadPoolExecutor) {
        wp5.h("CameraExecutor", "A rejected execution occurred in CameraExecutor!");
    }
}
