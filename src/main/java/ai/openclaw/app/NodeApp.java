package ai.openclaw.app;

import android.app.Application;
import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import unnamed.ValueFactory;
import unnamed.CrashHandler;
import unnamed.StartupTaskRunner;
import unnamed.GatewaySession;
import unnamed.AppGlobals;
import unnamed.DeviceIdentity;
import unnamed.AppSettings;

/**
 * Application: owns runtime settings, the lazily built gateway session and the process crash
 * handler.
 */
public final class NodeApp extends Application {
  public static final int STABILITY = 0;
  public final Lazy runtimeConfigDelegate;
  public volatile GatewaySession container;

  public NodeApp() {
    this.runtimeConfigDelegate = LazyKt.lazy(new ValueFactory(27, this));
  }

  public final AppSettings getRuntimeConfig() {
    return (AppSettings) this.runtimeConfigDelegate.getValue();
  }

  /** This phone as the door knows it: its device token. */
  public final DeviceIdentity deviceIdentity() {
    return getRuntimeConfig()::deviceId;
  }

  /**
   * Lock-free read once set; the second check under the lock keeps a single GatewaySession per
   * process.
   */
  public final GatewaySession getContainer() {
    GatewaySession value;
    GatewaySession local = this.container;
    if (local != null) {
      return local;
    }
    synchronized (this) {
      local = this.container;
      if (local != null) {
        value = local;
      } else {
        value = new GatewaySession(this, getRuntimeConfig());
        this.container = value;
      }
    }
    return value;
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    Context appContext = getApplicationContext();
    // Installed before startup tasks run, so their crashes reach CrashHandler, which receives the
    // earlier handler.
    Thread.UncaughtExceptionHandler previousExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(previousExceptionHandler, appContext));
    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupTaskRunner(appContext, null, 0));
    // Set only if still empty, so a value already stored is kept.
    if (AppGlobals.appContext == null) {
      AppGlobals.appContext = getApplicationContext();
    }
  }
}
