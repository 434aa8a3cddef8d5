package ai.openclaw.app;

import static ai.openclaw.app.GatewaySessionTest.await;
import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.door.DoorStub;
import unnamed.CrashHandler;
import unnamed.CrashReportManager;

/** Crash and exit reports found at the app's start reach the door. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CrashReportTest {
  @Rule public TemporaryFolder store = new TemporaryFolder();
  private DoorStub door;
  private int port;

  @Before
  public void startDoor() {
    door = new DoorStub("abcdefgh12", store.getRoot(), null, null, "stub-door");
    port = door.start(0);
  }

  @After
  public void stopDoor() {
    door.close();
  }

  /**
   * Starts the app after an ANR exit, hands a crash to its CrashHandler and points it at the door
   * with this device token, onboarded so that it has a gateway session; returns the app's crash
   * folder. The exit's trace is read only once the crash is written, so the startup task finds both
   * reports, as after a real crash.
   */
  private File start(String token) throws Exception {
    CountDownLatch crashed = new CountDownLatch(1);
    InputStream trace = new ByteArrayInputStream("main thread blocked".getBytes()) {
      @Override
      public synchronized int read(byte[] bytes, int offset, int length) {
        try {
          crashed.await();
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
        }
        return super.read(bytes, offset, length);
      }
    };
    Screen.exits(List.of("6:input dispatching timed out"), trace);
    NodeApp app = (NodeApp) RuntimeEnvironment.getApplication();
    new CrashHandler(null, app).uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
    crashed.countDown();
    Screen.store("openclaw.secure", Map.of("jarvis.device.token", token));
    Screen.launch(null, Map.of("onboarding.completed", true, "jarvis.doors", "http://127.0.0.1:" + port));
    return CrashReportManager.INSTANCE.getCrashDir(app);
  }

  @Test
  public void exitAndCrashReachTheDoorAndLeaveThePhone() throws Exception {
    File reports = start("abcdefgh12");
    File stored = new File(store.getRoot(), "crash");
    await("both reports stored at the door", () -> stored.list() != null && stored.list().length == 2 && reports.list().length == 0);
    List<String> kinds = new ArrayList<>();
    for (File report : stored.listFiles()) {
      kinds.add(Files.readAllLines(report.toPath()).get(0));
    }
    Collections.sort(kinds);
    assertEquals(List.of("kind: crash", "kind: exit-anr"), kinds);
  }

  @Test
  public void refusedTokenStopsAtTheFirstReportAndKeepsBoth() throws Exception {
    File reports = start("wrongtoken99");
    await("the door's refusal", () -> door.getLog().stream().anyMatch(line -> line.contains("401")));
    Thread.sleep(300);
    assertEquals(1, door.getLog().stream().filter(line -> line.contains("/door/crash")).count());
    assertEquals(2, reports.list().length);
    // Emptied, so the startup task's retry a minute later finds nothing and ends.
    for (File report : reports.listFiles()) {
      report.delete();
    }
  }

  @Test
  public void exitIsWrittenOnceAndAnIgnoredReasonOnlyMovesTheMark() throws Exception {
    long last = Screen.exits(List.of("6:input dispatching timed out", "10:swiped away"), null);
    NodeApp app = (NodeApp) RuntimeEnvironment.getApplication();
    SharedPreferences marks = app.getSharedPreferences("jarvis-crash", 0);
    await("exits recorded at start", () -> marks.getLong("lastExitTimestamp", 0) == last);
    File reports = CrashReportManager.INSTANCE.getCrashDir(app);
    assertEquals(List.of("exit-" + (last - 1) + ".txt"), List.of(reports.list()));

    reports.listFiles()[0].delete();
    CrashReportManager.INSTANCE.recordExitReasons(app);
    assertEquals(0, reports.list().length);
  }
}
