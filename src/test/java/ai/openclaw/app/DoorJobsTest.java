/*
 * Tests three background jobs against a local DoorStub: the photo backup pass, started by alarm or
 * directly; the side-key recording service with its vibration cues and upload; and the update flow
 * that hands a downloaded APK to the installer. Each test pairs the app by writing the device
 * token and door URL into prefs, lays out files in temporary folders and polls with
 * GatewaySessionTest.await until the jobs finish. UpdateManager keeps its status in static state,
 * so it is reset before each test.
 */
package ai.openclaw.app;

import static ai.openclaw.app.GatewaySessionTest.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.os.vibrator.StepSegment;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.Map;
import java.util.Random;

import kotlinx.coroutines.Job;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;

import ai.openclaw.app.jarvis.JarvisSideRecService;
import ai.openclaw.app.jarvis.PhotoBackupAlarm;
import stubs.device.MicStandIn;
import stubs.device.PictureStore;
import stubs.door.DoorStub;
import unnamed.ErrorStatus;
import unnamed.PhotoBackup;
import unnamed.ReadyStatus;
import unnamed.SideRecUploader;
import unnamed.UpdateManager;
import unnamed.UpdateStatus;

/** The door's background jobs: photo backup, side-key recording and self-update. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = MicStandIn.class)
public class DoorJobsTest {
  /**
   * One day in milliseconds, 86,400,000, used to age recordings.
   */
  private static final long DAY = 24 * 60 * 60 * 1000L;
  private static final String INSTALL = "ai.openclaw.app.action.JARVIS_INSTALL_UPDATE";
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private DoorStub door;
  private File pictures;
  private Map<String, Object> prefs;

  @Before
  public void startDoor() throws Exception {
    // The door accepts the token abcdefgh12; the tests that pair with wrongtoken99 are refused.
    door = new DoorStub("abcdefgh12", folder.newFolder("door"), null, null, "stub-door");
    prefs = Map.of("onboarding.completed", true, "jarvis.doors", "http://127.0.0.1:" + door.start(0));
    pictures = folder.newFolder("pictures");
    // Cleared so that a status or newer version left by an earlier test cannot carry into this
    // one.
    UpdateManager.statusState.setValue(UpdateStatus.NONE);
    UpdateManager.newerVersion.setValue(null);
  }

  @After
  public void stopDoor() {
    door.close();
  }

  /** Stores the door list and this device token, as pairing leaves them; the app. */
  private NodeApp pair(String token) {
    Screen.store("openclaw.secure", Map.of("jarvis.device.token", token));
    Screen.store("openclaw.node", prefs);
    return (NodeApp) RuntimeEnvironment.getApplication();
  }

  private static byte[] write(File file, int size) throws Exception {
    byte[] bytes = new byte[size];
    // Seeding Random with the size gives the same bytes for the same size, so a rewritten file
    // differs only if its length changes.
    new Random(size).nextBytes(bytes);
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), bytes);
    return bytes;
  }

  /** Starts a backup pass the given way, waits for its end and returns its summary. */
  private static JSONObject pass(NodeApp app, Runnable start) throws Exception {
    // Screen.idle lets the start run so that the job exists before it is read; the summary is the
    // JSON the pass leaves under lastRun.
    start.run();
    Screen.idle();
    Job job = PhotoBackup.INSTANCE.getBackupJob();
    await("the pass", () -> !job.isActive());
    return new JSONObject(PhotoBackup.INSTANCE.prefs(app).getString("lastRun", null));
  }

  private static void alarm(NodeApp app) {
    // An explicit broadcast to the PhotoBackupAlarm receiver, the same target the scheduled alarm
    // is checked to carry.
    app.sendBroadcast(new Intent().setClassName(app, PhotoBackupAlarm.class.getName()));
  }

  @Test
  public void alarmSendsThePicturesAndArmsTheNextAlarmSixDaysOut() throws Exception {
    write(new File(pictures, "IMG_1.jpg"), 3000);
    write(new File(pictures, "IMG_2.jpg"), 5000);
    NodeApp app = pair("abcdefgh12");
    PictureStore.install(pictures);
    JSONObject run = pass(app, () -> alarm(app));
    assertEquals(2, run.getInt("uploaded"));
    assertEquals("weekly", run.getString("phase"));
    assertEquals(5000, new File(door.getDir(), "backup/DCIM/Camera/IMG_2.jpg").length());
    ShadowAlarmManager.ScheduledAlarm next = shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
    // The next alarm is the next 2 am plus six more days; it is allowed to fire while the phone
    // idles and targets the same receiver.
    assertEquals(PhotoBackup.INSTANCE.nextDueMillis(System.currentTimeMillis(), 6), next.triggerAtTime);
    assertTrue(next.allowWhileIdle);
    assertEquals(PhotoBackupAlarm.class.getName(), shadowOf(next.operation).getSavedIntent().getComponent().getClassName());
  }

  @Test
  public void aLaterPassSkipsSameSizePicturesAndResendsAChangedSize() throws Exception {
    write(new File(pictures, "IMG_1.jpg"), 3000);
    write(new File(pictures, "IMG_2.jpg"), 5000);
    NodeApp app = pair("abcdefgh12");
    PictureStore.install(pictures);
    pass(app, () -> PhotoBackup.INSTANCE.startRun(app, 60_000, false, "test"));
    write(new File(pictures, "IMG_2.jpg"), 6000);
    JSONObject run = pass(app, () -> PhotoBackup.INSTANCE.startRun(app, 60_000, false, "test"));
    // The unchanged size counts as already stored, and the changed one is sent again and replaces
    // the copy at the door.
    assertEquals(1, run.getInt("alreadyOnPi"));
    assertEquals(1, run.getInt("uploaded"));
    assertEquals(6000, new File(door.getDir(), "backup/DCIM/Camera/IMG_2.jpg").length());
  }

  @Test
  public void aRefusedTokenEndsInAnErrorAndKeepsTheDueTime() throws Exception {
    write(new File(pictures, "IMG_1.jpg"), 3000);
    NodeApp app = pair("wrongtoken99");
    PictureStore.install(pictures);
    SharedPreferences backup = PhotoBackup.INSTANCE.prefs(app);
    // A due time long past, which a failed pass must keep.
    backup.edit().putLong("nextDueAt", 1000).commit();
    JSONObject run = pass(app, () -> alarm(app));
    // The wrong token makes the manifest unreadable, and the pass stops before any file is written
    // at the door.
    assertEquals("error: manifest not readable", run.getString("stop"));
    assertEquals(1000, backup.getLong("nextDueAt", 0));
    assertFalse(new File(door.getDir(), "backup").exists());
  }

  @Test
  public void nextDueIsTheFirst2amStrictlyAfterNow() {
    ZonedDateTime day = ZonedDateTime.of(2026, 3, 10, 0, 0, 0, 0, ZoneId.systemDefault());
    long today = day.withHour(2).toInstant().toEpochMilli();
    long tomorrow = day.plusDays(1).withHour(2).toInstant().toEpochMilli();
    // At 1:30 the result is 2:00 the same day. Exactly 2:00 counts as past and gives 2:00
    // tomorrow, as does 2:30. Adding 6 days to tomorrow gives the day plus 7.
    assertEquals(today, PhotoBackup.INSTANCE.nextDueMillis(day.withHour(1).withMinute(30).toInstant().toEpochMilli(), 0));
    assertEquals(tomorrow, PhotoBackup.INSTANCE.nextDueMillis(today, 0));
    long half = day.withHour(2).withMinute(30).toInstant().toEpochMilli();
    assertEquals(tomorrow, PhotoBackup.INSTANCE.nextDueMillis(half, 0));
    assertEquals(day.plusDays(7).withHour(2).toInstant().toEpochMilli(), PhotoBackup.INSTANCE.nextDueMillis(half, 6));
  }

  @Test
  public void recordingBuzzesAtStartAndStopIsSentToTheDoorAndSentFilesGoAfterTwoWeeks() throws Exception {
    NodeApp app = pair("abcdefgh12");
    File sent = new File(app.getFilesDir(), "side-rec/sent");
    File old = new File(sent, "rec-old.m4a");
    File recent = new File(sent, "rec-recent.m4a");
    write(old, 10);
    write(recent, 10);
    // At 15 days the file is past the two-week limit and is deleted; at 13 days it stays.
    old.setLastModified(System.currentTimeMillis() - 15 * DAY);
    recent.setLastModified(System.currentTimeMillis() - 13 * DAY);

    Vibrator vibrator = app.getSystemService(VibratorManager.class).getDefaultVibrator();
    shadowOf(vibrator).setHasAmplitudeControl(true);
    ServiceController<JarvisSideRecService> service = Robolectric.buildService(JarvisSideRecService.class).create().startCommand(0, 1);
    File recording = SideRecUploader.INSTANCE.getActiveRecording();
    // Six 100 ms steps rise by 43 from 40 to 255 on the 0-255 scale.
    assertBuzz(vibrator, new long[] {100, 100, 100, 100, 100, 100}, 40, 83, 126, 169, 212, 255);
    // The foreground notification's first action is the stop: a service PendingIntent back to this
    // same service.
    PendingIntent stop = shadowOf(service.get()).getLastForegroundNotification().actions[0].actionIntent;
    assertTrue(shadowOf(stop).isService());
    assertEquals(JarvisSideRecService.class.getName(), shadowOf(stop).getSavedIntent().getComponent().getClassName());
    Thread.sleep(100);
    // Delivering the stop intent ends the recording, stops the service and plays the ramp in
    // reverse.
    service.withIntent(shadowOf(stop).getSavedIntent()).startCommand(0, 2);

    assertNull(SideRecUploader.INSTANCE.getActiveRecording());
    assertTrue(shadowOf(service.get()).isStoppedBySelf());
    assertBuzz(vibrator, new long[] {100, 100, 100, 100, 100, 100}, 255, 212, 169, 126, 83, 40);
    File kept = new File(sent, recording.getName());
    // The upload runs in the background; once it is done, the file sits in side-rec/sent and the
    // door holds a copy of the same length under backup/JarvisRec.
    await("the recording sent", kept::exists);
    assertEquals(kept.length(), new File(door.getDir(), "backup/JarvisRec/" + recording.getName()).length());
    assertFalse(old.exists());
    assertTrue(recent.exists());

    // Without amplitude control: a short and a long pulse at the start, three long ones at the stop.
    shadowOf(vibrator).setHasAmplitudeControl(false);
    service = Robolectric.buildService(JarvisSideRecService.class).create().startCommand(0, 1);
    // Timings alternate off and on in ms: 0 off, 150 on, a 120 gap, then 450 on.
    assertArrayEquals(new long[] {0, 150, 120, 450}, shadowOf(vibrator).getPattern());
    service.startCommand(0, 2);
    assertArrayEquals(new long[] {0, 450, 120, 450, 120, 450}, shadowOf(vibrator).getPattern());
  }

  /** The last buzz: its timings and, on the 0-255 scale, its amplitudes. */
  private static void assertBuzz(Vibrator vibrator, long[] timings, int... amplitudes) throws Exception {
    assertArrayEquals(timings, shadowOf(vibrator).getPattern());
    // ShadowVibrator keeps the played segments in a private static field, read here by reflection.
    // Each StepSegment amplitude runs from 0 to 1, so 40 on the 0-255 scale is about 0.157 and
    // rounds back to 40.
    Field segments = ShadowVibrator.class.getDeclaredField("vibrationEffectSegments");
    segments.setAccessible(true);
    List<?> steps = (List<?>) segments.get(null);
    int[] played = new int[steps.size()];
    for (int i = 0; i < played.length; i++) {
      played[i] = Math.round(((StepSegment) steps.get(i)).getAmplitude() * 255);
    }
    assertArrayEquals(amplitudes, played);
  }

  @Test
  public void installIntentHandsTheNewerBuildToTheInstallerAReturnIsAnErrorAndSettingsInstallsAgain() throws Exception {
    // The door offers app-470814.apk, which the app takes as newer; app-470813.apk in the last
    // test is not.
    byte[] build = write(new File(door.getDir(), "app/builds/app-470814.apk"), 4096);
    NodeApp app = pair("abcdefgh12");
    MainActivity activity = Screen.launch(new Intent(INSTALL), prefs);
    Intent started = installer(app);
    assertEquals(Intent.ACTION_VIEW, started.getAction());
    assertEquals("application/vnd.android.package-archive", started.getType());
    // The installer gets read access to the content URI and no other flag.
    assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, started.getFlags());
    try (InputStream in = app.getContentResolver().openInputStream(started.getData())) {
      assertArrayEquals(build, in.readAllBytes());
    }
    assertSame(ReadyStatus.INSTANCE, UpdateManager.statusState.getValue());

    // The installer covers the activity and leaves it again with this build still running.
    LifecycleRegistry lifecycle = (LifecycleRegistry) activity.getLifecycle();
    // Pausing and resuming while the status is Ready, with this build still running, turns the
    // status into the retry error.
    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    assertEquals(new ErrorStatus("The install did not finish. Tap Install to try again."), UpdateManager.statusState.getValue());

    // Settings shows the fetched build and the message; Install hands the build over again.
    assertTrue(Screen.tap(activity, "Settings"));
    assertTrue(Screen.shows(activity, "Update: build 470814"));
    assertTrue(Screen.shows(activity, "The install did not finish. Tap Install to try again."));
    assertTrue(Screen.tap(activity, "Install"));
    assertEquals(started.getData(), installer(app).getData());
  }

  /** The next activity started: the installer, once the download ends. */
  private static Intent installer(NodeApp app) throws Exception {
    // A one-slot array holds the result because the lambda cannot assign a local variable.
    Intent[] started = new Intent[1];
    await("the installer", () -> {
      // Each poll idles the main looper so that the download's hand-off to the installer can run.
      Screen.idle();
      return (started[0] = shadowOf(app).getNextStartedActivity()) != null;
    });
    return started[0];
  }

  @Test
  public void noNewerBuildStartsNothing() throws Exception {
    write(new File(door.getDir(), "app/builds/app-470813.apk"), 4096);
    NodeApp app = pair("abcdefgh12");
    Screen.launch(new Intent(INSTALL), prefs);
    await("the door's answer", () -> {
      Screen.idle();
      // A line logged under the JarvisUpdate tag is taken as the sign that the update check has
      // finished.
      return !ShadowLog.getLogsForTag("JarvisUpdate").isEmpty();
    });
    assertNull(shadowOf(app).getNextStartedActivity());
    assertSame(UpdateStatus.NONE, UpdateManager.statusState.getValue());
  }
}
