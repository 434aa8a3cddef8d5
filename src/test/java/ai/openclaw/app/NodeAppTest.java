/*
 * Checks that the application installs a CrashHandler as the default uncaught-exception handler.
 * It also checks that a handler writes a crash report into the crash directory and then passes the
 * throwable to the handler it wraps.
 */
package ai.openclaw.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CrashHandler;
import unnamed.CrashReportManager;

@RunWith(RobolectricTestRunner.class)
public class NodeAppTest {
  @Test
  public void crashIsWrittenThenHandedToTheEarlierHandler() throws Exception {
    NodeApp app = (NodeApp) RuntimeEnvironment.getApplication();
    Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
    assertTrue(installed instanceof CrashHandler);

    List<Throwable> earlier = new ArrayList<>();
    // The lambda plays the earlier handler, collecting what it receives instead of ending the
    // process.
    CrashHandler handler = new CrashHandler((thread, error) -> earlier.add(error), app);
    IllegalStateException boom = new IllegalStateException("boom");
    handler.uncaughtException(Thread.currentThread(), boom);

    assertEquals(List.of(boom), earlier);
    File[] reports = CrashReportManager.INSTANCE.getCrashDir(app).listFiles();
    // One report file is expected, so the crash directory must start empty in this test. The
    // report's text starts with the kind line and holds the exception's class and message.
    assertEquals(1, reports.length);
    String text = new String(Files.readAllBytes(reports[0].toPath()));
    assertTrue(text, text.startsWith("kind: crash\n") && text.contains("java.lang.IllegalStateException: boom"));
  }
}
