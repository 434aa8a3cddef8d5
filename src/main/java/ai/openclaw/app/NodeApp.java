package ai.openclaw.app;

import android.app.Application;
import android.content.Context;

import java.util.Set;

import unnamed.cn5;
import unnamed.dp5;
import unnamed.dw0;
import unnamed.gh4;
import unnamed.ValueFactory;
import unnamed.CrashHandler;
import unnamed.StartupTaskRunner;
import unnamed.kw0;
import unnamed.CrashReportManager;
import unnamed.GatewaySession;
import unnamed.o01;
import unnamed.DefaultHandler;
import unnamed.DeviceIdentity;
import unnamed.uq5;
import unnamed.xe4;
import unnamed.AppSettings;
import unnamed.yq5;

/**
 * Application: owns runtime settings, the lazily built gateway session and the process crash
 * handler.
 */
public final class NodeApp extends Application {
  public static final int STABILITY = 0;
  public final gh4 runtimeConfigDelegate;
  public volatile GatewaySession container;

  public NodeApp() {
    ValueFactory factory = new ValueFactory(27, this);
    this.runtimeConfigDelegate = new gh4(factory);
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
    Set entries = CrashReportManager.entries;
    Context appContext = getApplicationContext();
    // Installed before startup tasks run, so their crashes reach CrashHandler, which receives the
    // earlier handler.
    Thread.UncaughtExceptionHandler previousExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(previousExceptionHandler, appContext));
    xe4 job = dp5.c();
    kw0 dispatcher = o01.a;
    cn5.g(yq5.a(uq5.p(job, dw0.W)), null, null, new StartupTaskRunner(appContext, null, 0), 3);
    // Set only if still empty, so a value already stored is kept.
    if (DefaultHandler.appContext == null) {
      DefaultHandler.appContext = getApplicationContext();
    }
  }
}
