package unnamed;

import android.os.Handler;

/**
 * A single shared instance. Its lifecycle is the registry held in handlerCore.
 */
public final class FrameCallbackHost
    implements LifecycleOwner {
  public static final FrameCallbackHost INSTANCE = new FrameCallbackHost();
  public int frameCount;
  public int frameIndex;
  public Handler handler;
  public boolean scrollEnabled = true;
  public boolean fillEnabled = true;
  public final LifecycleRegistry handlerCore = new LifecycleRegistry(this, true);
  /**
   * The task is built with 27 and this host.
   */
  public final SilenceCallback frameTask = new SilenceCallback(27, this);

  @Override
public LifecycleRegistry getLifecycle() {
    return handlerCore;
}
}
