/*
 * Exercises JarvisReader, whose state lives in static fields that freshReader resets before each
 * test. Lists are loaded as JSON through SpeechInitTask, and button presses are sent as
 * ReaderCommandTask commands. Each is followed by Screen.idle, so the posted work runs before the
 * checks. The speech engine, the media notification, the foreground service and the cover widget
 * are observed through Robolectric shadows, and ttsStarts completes the engine's start-up with a
 * chosen status.
 */
package ai.openclaw.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ai.openclaw.app.jarvis.JarvisCoverWidget;
import ai.openclaw.app.jarvis.JarvisReaderService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;

import unnamed.FocusListener;
import unnamed.JarvisReader;
import unnamed.ReaderCommandTask;
import unnamed.ReadingPage;
import unnamed.SpeechInitTask;

/** The reader: a reading list read aloud, its buttons, its kept queue and its cover widget. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
  /** Four pages in three paragraphs (blocks 1, 1, 2, 3). */
  private static final String LIST = list("A", "Walden", "a", "b", "c", "d");
  private final Application app = RuntimeEnvironment.getApplication();

  /** A list of document q whose pages are these texts, the first two one paragraph, each other its own. */
  private static String list(String q, String title, String... texts) {
    // Texts go into the JSON unescaped, so they must hold no quote or backslash. Each item is
    // [text, page i+1, empty, block max(i,1)]: for texts a and b the items are ["a","1","","1"]
    // and ["b","2","","1"].
    StringBuilder items = new StringBuilder();
    for (int i = 0; i < texts.length; i++) {
      items.append(i == 0 ? "" : ",").append("[\"").append(texts[i]).append("\",\"").append(i + 1).append("\",\"\",\"").append(Math.max(i, 1)).append("\"]");
    }
    return "{\"q\":\"" + q + "\",\"doc\":\"w.pdf\",\"title\":\"" + title + "\",\"rate\":\"1\",\"items\":[" + items + "]}";
  }

  @Before
  public void freshReader() {
    // Static reader state would otherwise carry over from the previous test.
    JarvisReader.pages.clear();
    JarvisReader.speechQueue.clear();
    JarvisReader.docId = "";
    JarvisReader.pageIndex = 0;
    JarvisReader.playing = false;
    JarvisReader.rate = 1.0f;
    JarvisReader.tts = null;
    JarvisReader.ttsReady = false;
    JarvisReader.serviceRunning = false;
    JarvisReader.mediaSession = null;
    JarvisReader.receiverRegistered = false;
    JarvisReader.pausedByFocusLoss = false;
  }

  private void load(String json) {
    new SpeechInitTask(0, app, json).call();
    Screen.idle();
  }

  private void command(String command, String argument) {
    new ReaderCommandTask(1, app, command, argument).invoke();
    Screen.idle();
  }

  private void command(String command) {
    command(command, null);
  }

  private static void ttsStarts(int status) {
    // The test calls the init listener of the most recently created TextToSpeech itself, with the
    // chosen status.
    shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(status);
    Screen.idle();
  }

  private Notification notification() {
    // The notification under this fixed id, or null once it has been cancelled.
    return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1380270404);
  }

  private static List<String> titles(Notification notification) {
    List<String> titles = new ArrayList<>();
    for (Notification.Action action : notification.actions) {
      titles.add(String.valueOf(action.title));
    }
    return titles;
  }

  @Test
  public void listIsReadAloudToTheEndWithItsMediaNotification() throws Exception {
    load(LIST);
    assertEquals(JarvisReaderService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    assertEquals(List.of("Slower", "Previous paragraph", "Pause", "Next paragraph", "Faster"), titles(notification()));
    // The service is started by hand so that its foreground notification can be read, and that
    // notification's title is the list's title.
    JarvisReaderService service = Robolectric.buildService(JarvisReaderService.class).create().startCommand(0, 1).get();
    assertEquals("Walden", shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));

    assertTrue(StartApp.pressAction("Pause"));
    // Pause swaps the middle action, at index 2, for Read.
    assertEquals("Read", titles(notification()).get(2));
    assertTrue(StartApp.pressAction("Read"));
    ttsStarts(TextToSpeech.SUCCESS);

    // Once the engine reports success, all four pages are spoken in order. Reading then stops on
    // the last index, 3, the notification is cancelled and the service is stopped.
    assertEquals(List.of("a", "b", "c", "d"), shadowOf(JarvisReader.tts).getSpokenTextList());
    assertFalse(JarvisReader.playing);
    assertEquals(3, JarvisReader.pageIndex);
    assertNull(notification());
    assertEquals(JarvisReaderService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
  }

  @Test
  public void rateStepsThroughItsStepsAndIsClamped() {
    load(LIST);
    command("faster");
    assertEquals(1.1f, JarvisReader.rate, 0);
    // The buttons stop at 0.8 and 2.0 however often they are pressed. An explicit rate of 3 and a
    // loaded rate of 0.1 are held to the wider 2.5 and 0.5, and a value that is not a number
    // leaves the rate unchanged.
    for (int i = 0; i < 12; i++) {
      command("slower");
    }
    assertEquals(0.8f, JarvisReader.rate, 0);
    for (int i = 0; i < 12; i++) {
      command("faster");
    }
    assertEquals(2.0f, JarvisReader.rate, 0);
    command("rate", "3");
    assertEquals(2.5f, JarvisReader.rate, 0);
    command("rate", "fast");
    assertEquals(2.5f, JarvisReader.rate, 0);
    load(list("A", "Walden", "a").replace("\"rate\":\"1\"", "\"rate\":\"0.1\""));
    assertEquals(0.5f, JarvisReader.rate, 0);
  }

  @Test
  public void prevAndNextMoveByParagraph() {
    load(LIST);
    command("pause");
    JarvisReader.pageIndex = 1;
    // From page 1 (block 1), prev goes to the start of that paragraph, 0, and stays there on the
    // first page.
    for (int want : new int[] {0, 0}) {
      command("prev");
      assertEquals(want, JarvisReader.pageIndex);
    }
    // next goes to the first page of the following paragraph, first 2 and then 3, and stays on the
    // last page.
    for (int want : new int[] {2, 3, 3}) {
      command("next");
      assertEquals(want, JarvisReader.pageIndex);
    }
    // From 3, prev reaches 2; from the start of block 2 it goes back to the start of block 1,
    // index 0, passing over page 1.
    for (int want : new int[] {2, 0}) {
      command("prev");
      assertEquals(want, JarvisReader.pageIndex);
    }
  }

  @Test
  public void toggleAndPauseStopReadingAndResumeGoesOn() {
    load(LIST);
    // A freshly loaded list is playing, so the first toggle pauses it, and a repeated pause or
    // resume changes nothing.
    command("toggle");
    assertFalse(JarvisReader.playing);
    command("pause");
    assertFalse(JarvisReader.playing);
    command("resume");
    command("resume");
    assertTrue(JarvisReader.playing);
    command("toggle");
    assertFalse(JarvisReader.playing);
  }

  @Test
  public void stopReleasesTheEngineAndClearsTheList() {
    load(LIST);
    // Kept before stop nulls the field, so the old engine can still be checked as shut down.
    TextToSpeech tts = JarvisReader.tts;
    command("stop");
    assertTrue(JarvisReader.pages.isEmpty());
    assertTrue(shadowOf(tts).isShutdown());
    assertNull(JarvisReader.tts);
    assertNull(JarvisReader.mediaSession);
    assertNull(notification());
  }

  @Test
  public void keptListIsRestoredFromItsFirstRecordOnly() throws Exception {
    load(list("A", "Walden", "a", "b"));
    JarvisReader.appendQueue(list("A", "More", "c"), false);
    JarvisReader.appendQueue(list("B", "Other", "x"), false);
    // Waits on an empty task queued on ioExecutor after the appends before stopping.
    JarvisReader.ioExecutor.submit(() -> { }).get();
    command("stop");
    // Stored position 7 and rate 1.4 for document A, read back when toggle restores the kept list.
    app.getSharedPreferences("jarvis.reader", 0).edit().putString("q", "A").putInt("at", 7).putFloat("rate", 1.4f).commit();

    command("toggle");
    List<String> texts = new ArrayList<>();
    for (ReadingPage page : JarvisReader.pages) {
      texts.add(page.text);
    }
    // Only records of the first record's document, A, are taken: pages a, b and c, with the first
    // record's title, and the B record left out. The stored position 7 lies past the three pages
    // and ends on the last index, 2, and the rate comes from the stored 1.4.
    assertEquals(List.of("a", "b", "c"), texts);
    assertEquals("Walden", JarvisReader.title);
    assertEquals(2, JarvisReader.pageIndex);
    assertEquals(1.4f, JarvisReader.rate, 0);

    // A first line that does not parse sets no document, so the later records add nothing.
    command("stop");
    JarvisReader.appendQueue("{", true);
    JarvisReader.appendQueue(list("A", "Walden", "a"), false);
    JarvisReader.ioExecutor.submit(() -> { }).get();
    JarvisReader.docId = "";  // as after a restart
    command("toggle");
    assertTrue(JarvisReader.pages.isEmpty());
    assertFalse(JarvisReader.playing);
  }

  @Test
  public void failingEngineStopsReadingWithItsReason() {
    load(LIST);
    // The engine fails its start-up: playing stops, the engine is dropped, queued speech is
    // cleared, and the last log line for the JarvisReader tag gives the reason.
    ttsStarts(TextToSpeech.ERROR);
    assertFalse(JarvisReader.playing);
    assertNull(JarvisReader.tts);
    assertTrue(JarvisReader.speechQueue.isEmpty());
    assertEquals("reading stopped: this phone has no working text-to-speech engine", ShadowLog.getLogsForTag("JarvisReader").get(ShadowLog.getLogsForTag("JarvisReader").size() - 1).msg);
  }

  @Test
  public void passingFocusLossResumesOnRegainButFullLossDoesNot() {
    load(LIST);
    // A passing loss pauses reading and the next gain resumes it, but after a full loss a later
    // gain leaves reading stopped; each change goes to a new FocusListener.
    new FocusListener().onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
    Screen.idle();
    assertFalse(JarvisReader.playing);
    new FocusListener().onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
    Screen.idle();
    assertTrue(JarvisReader.playing);
    new FocusListener().onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
    new FocusListener().onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
    Screen.idle();
    assertFalse(JarvisReader.playing);
  }

  @Test
  public void widgetShowsPlaceholdersThenTheCurrentPage() {
    int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(JarvisCoverWidget.class, R.layout.reader_cover);
    assertEquals("Nothing to read yet", widgetText(id, R.id.reader_title));
    assertEquals("", widgetText(id, R.id.reader_page));
    load(LIST);
    // From index 0, next lands on index 2, whose item carries page number 3 and text c; the loaded
    // rate of 1 shows as 1×.
    command("next");
    assertEquals("Walden", widgetText(id, R.id.reader_title));
    assertEquals("Page 3", widgetText(id, R.id.reader_page));
    assertEquals("c", widgetText(id, R.id.reader_text));
    assertEquals("1×", widgetText(id, R.id.reader_rate));
  }

  private static String widgetText(int id, int view) {
    return ((TextView) shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(id).findViewById(view)).getText().toString();
  }
}
