package unnamed;

import android.os.Handler;

/**
 * A single shared instance. Its lifecycle is held in registry.
 */
public final class ProcessLifecycleOwner
    implements LifecycleOwner {
  public static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();
  public int startedCounter;
  public int resumedCounter;
  public Handler handler;
  public boolean pauseSent = true;
  public boolean stopSent = true;
  public final LifecycleRegistry registry = new LifecycleRegistry(this, true);
  /**
   * The task is built with 27 and this host.
   */
  public final SilenceCallback delayedPauseRunnable = new SilenceCallback(27, this);

  @Override
public LifecycleRegistry getLifecycle() {
    return registry;
}
}
