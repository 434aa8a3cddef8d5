package ai.openclaw.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.content.pm.PackageInfo;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowWebView;

import stubs.device.DeviceSeed;
import stubs.device.MicStandIn;
import stubs.device.PictureStore;
import stubs.webview.RhinoWebView;

/**
 * The app's start under Robolectric (README): launches MainActivity, optionally with an intent,
 * runs the given steps and after each one prints the screen's texts and writes a PNG.
 * Properties: action, data, extras (k=v,...), prefs (k=v,...), secure (k=v,..., stored in
 * openclaw.secure), exits (reason:description,..., the process's past exits, recorded before the
 * app starts), files (name=path,..., copied into the app's files first), widget (an
 * AppWidgetProvider class: one such widget is placed), log (tags whose new log lines each step
 * prints, besides the Jarvis* tags), pictures (a folder offered as the phone's pictures), device (a
 * seed file for the phone's grants, settings, location, cameras, photos, events and door), steps
 * (tap:Text;type:Label=value;wait:ms;back;tts:status;broadcast:Receiver;service:Service#action;
 * speak:Text, the answer to a speech request;pick:File, the image picker's answer;scroll:Text;
 * notify:package=title),
 * out (the PNG folder, target/start by default). Each report also prints the activities started
 * and the script the registered web view last evaluated and the URL it shows, if new. The phone has a WebView package. tap also presses a posted notification's action or a widget view of
 * that text or description; tts answers the last TextToSpeech's start with this status. Voice steps:
 * grant and deny answer the last permission request, hear:words gives the latest speech recognizer
 * that result; reports also print the audio played. While the steps have no tts step, a new
 * TextToSpeech's start succeeds by itself.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = {MicStandIn.class, RhinoWebView.class})
public class StartApp {
  private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
  private String lastScript;
  private String lastUrl;

  @Test
  public void start() throws Exception {
    Intent intent = null;
    if (!prop("action").isEmpty() || !prop("data").isEmpty()) {
      intent = new Intent(prop("action").isEmpty() ? Intent.ACTION_MAIN : prop("action"));
      if (!prop("data").isEmpty()) {
        intent.setData(Uri.parse(prop("data")));
      }
      for (Map.Entry<String, Object> extra : pairs(prop("extras")).entrySet()) {
        intent.putExtra(extra.getKey(), String.valueOf(extra.getValue()));
      }
    }
    File out = new File(prop("out").isEmpty() ? "target/start" : prop("out"));
    if (!prop("exits").isEmpty()) {
      Screen.exits(Arrays.asList(prop("exits").split(",")), null);
    }
    if (!prop("device").isEmpty()) {
      DeviceSeed.apply(new File(prop("device")));
    }
    Map<String, Object> secure = pairs(prop("secure"));
    secure.replaceAll((key, value) -> String.valueOf(value));
    Screen.store("openclaw.secure", secure);
    for (Map.Entry<String, Object> file : pairs(prop("files")).entrySet()) {
      Files.copy(new File(String.valueOf(file.getValue())).toPath(), new File(RuntimeEnvironment.getApplication().getFilesDir(), file.getKey()).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
    if (!prop("pictures").isEmpty()) {
      PictureStore.install(new File(prop("pictures")));
    }
    PackageInfo webView = new PackageInfo();
    webView.packageName = "com.google.android.webview";
    ShadowWebView.setCurrentWebViewPackage(webView);
    Voice.install();
    MainActivity activity = Screen.launch(intent, pairs(prop("prefs")));
    if (!prop("widget").isEmpty()) {
      widget = placeWidget(prop("widget"));
    }
    report(activity, 0, "start", out);
    int n = 0;
    for (String step : prop("steps").split(";")) {
      if (step.isBlank()) {
        continue;
      }
      String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
      String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
      boolean done = true;
      switch (verb.trim()) {
        case "tap":
          done = Screen.tap(activity, arg) || pressAction(arg) || pressWidget(widget, arg);
          break;
        case "tts":
          Shadows.shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(Integer.parseInt(arg.trim()));
          Screen.idle();
          break;
        case "type":
          done = Screen.type(activity, arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
          break;
        case "wait":
          for (long end = System.currentTimeMillis() + Long.parseLong(arg.trim()); System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            Screen.idle();
            Voice.startTts();
          }
          break;
        case "speak":
          done = Screen.answer(activity, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of(arg))));
          break;
        case "pick": {
          File file = new File(arg.trim());
          Uri uri = Uri.parse("content://start/" + file.getName());
          Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
              return new FileInputStream(file);
            } catch (FileNotFoundException e) {
              throw new UncheckedIOException(e);
            }
          });
          done = Screen.answer(activity, new Intent().setData(uri));
          break;
        }
        case "scroll":
          done = Screen.scroll(activity, arg);
          break;
        case "notify":
          Screen.notify(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1), "");
          break;
        case "back":
          activity.getOnBackPressedDispatcher().onBackPressed();
          Screen.idle();
          break;
        case "broadcast":
          RuntimeEnvironment.getApplication().sendBroadcast(new Intent().setClassName(RuntimeEnvironment.getApplication(), arg.trim()));
          Screen.idle();
          break;
        case "service":
          startService(arg.trim());
          break;
        case "grant":
        case "deny":
          done = Voice.answerPermission(activity, verb.trim().equals("grant"));
          break;
        case "hear":
          done = Voice.hear(arg);
          break;
        default:
          done = false;
      }
      Voice.startTts();
      report(activity, ++n, step + (done ? "" : "  (not found)"), out);
    }
  }

  private void report(MainActivity activity, int n, String step, File out) throws Exception {
    File png = new File(out, "step-" + n + ".png");
    Screen.shot(activity, png);
    System.out.println("== " + n + ": " + step + "  -> " + png);
    for (String text : Screen.texts(activity)) {
      System.out.println("   " + text);
    }
    for (StatusBarNotification posted : notifications().getActiveNotifications()) {
      Notification notification = posted.getNotification();
      List<String> actions = new ArrayList<>();
      for (Notification.Action action : notification.actions == null ? new Notification.Action[0] : notification.actions) {
        actions.add(String.valueOf(action.title));
      }
      System.out.println("   notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " | "
          + notification.extras.getCharSequence(Notification.EXTRA_TEXT) + " | actions: " + String.join(", ", actions));
    }
    if (widget != 0) {
      System.out.println("   widget: " + String.join(" | ", viewTexts(widgets().getViewFor(widget), new ArrayList<>())));
    }
    TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
    List<String> spokenNow = tts == null ? List.of() : Shadows.shadowOf(tts).getSpokenTextList();
    for (String text : spokenNow.subList(tts == spokenBy ? spoken : 0, spokenNow.size())) {
      System.out.println("   spoken: " + text);
    }
    spokenBy = tts;
    spoken = spokenNow.size();
    List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
    for (ShadowLog.LogItem item : logs.subList(logged, logs.size())) {
      if (item.tag.startsWith("Jarvis") || Arrays.stream(prop("log").split(",")).anyMatch(tag -> !tag.isBlank() && item.tag.startsWith(tag.trim()))) {
        System.out.println("   log: " + item.tag + ": " + item.msg);
      }
    }
    logged = logs.size();
    WebView web = unnamed.WebViewRegistry.webViewRef == null ? null : (WebView) unnamed.WebViewRegistry.webViewRef.get();
    String script = web == null ? null : Shadows.shadowOf(web).getLastEvaluatedJavascript();
    if (script != null && !script.equals(lastScript)) {
      System.out.println("   script: " + script);
    }
    lastScript = script;
    String url = web == null ? null : web.getUrl();
    if (url != null && !url.equals(lastUrl)) {
      System.out.println("   web: " + url);
    }
    lastUrl = url;
    for (String played : Voice.played()) {
      System.out.println("   played: " + played);
    }
    for (Intent started; (started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
      System.out.println("   started: " + started.getAction() + " " + started.getData() + " " + started.getType() + " flags 0x" + Integer.toHexString(started.getFlags()));
    }
  }

  /** Starts the service "class" or "class#action" through the one controller kept for its class. */
  @SuppressWarnings("unchecked")
  private static void startService(String arg) throws Exception {
    String name = arg.contains("#") ? arg.substring(0, arg.indexOf('#')) : arg;
    ServiceController<? extends Service> controller = services.get(name);
    if (controller == null) {
      controller = Robolectric.buildService((Class<? extends Service>) Class.forName(name)).create();
      services.put(name, controller);
    }
    Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
    if (arg.contains("#")) {
      intent.setAction(arg.substring(arg.indexOf('#') + 1));
    }
    controller.withIntent(intent).startCommand(0, 1);
    Screen.idle();
  }

  private int widget;
  private TextToSpeech spokenBy;
  private int spoken;
  private int logged;

  private static NotificationManager notifications() {
    return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
  }

  private static ShadowAppWidgetManager widgets() {
    return Shadows.shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
  }

  /** Places one widget of this provider class with the initial layout its provider xml names; returns its id. */
  @SuppressWarnings("unchecked")
  private static int placeWidget(String provider) throws Exception {
    PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
    int providerXml = pm.getReceiverInfo(new ComponentName(RuntimeEnvironment.getApplication(), provider), PackageManager.GET_META_DATA).metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
    XmlResourceParser xml = RuntimeEnvironment.getApplication().getResources().getXml(providerXml);
    while (xml.getEventType() != XmlResourceParser.START_TAG) {
      xml.next();
    }
    int layout = xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);
    int id = widgets().createWidget((Class) Class.forName(provider), layout);
    Screen.idle();
    return id;
  }

  /** Sends the PendingIntent of the first posted notification action with this title. */
  static boolean pressAction(String title) throws Exception {
    for (StatusBarNotification posted : notifications().getActiveNotifications()) {
      for (Notification.Action action : posted.getNotification().actions == null ? new Notification.Action[0] : posted.getNotification().actions) {
        if (title.equals(String.valueOf(action.title))) {
          action.actionIntent.send();
          Screen.idle();
          return true;
        }
      }
    }
    return false;
  }

  /** Clicks the placed widget's view with this text or description. */
  private static boolean pressWidget(int widget, String text) {
    View view = widget == 0 ? null : find(widgets().getViewFor(widget), text);
    if (view == null) {
      return false;
    }
    view.performClick();
    Screen.idle();
    return true;
  }

  private static View find(View view, String text) {
    if (text.equals(String.valueOf(view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription()))) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = find(((ViewGroup) view).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** The texts of a view tree (an image by its description), top to bottom. */
  private static List<String> viewTexts(View view, List<String> out) {
    CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
    if (text != null && text.length() > 0) {
      out.add(text.toString());
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      viewTexts(((ViewGroup) view).getChildAt(i), out);
    }
    return out;
  }

  private static String prop(String name) {
    return System.getProperty(name, "");
  }

  /** k=v pairs split on commas; true/false become booleans and whole numbers ints. */
  private static Map<String, Object> pairs(String text) {
    Map<String, Object> out = new LinkedHashMap<>();
    for (String pair : text.split(",")) {
      if (!pair.contains("=")) {
        continue;
      }
      String key = pair.substring(0, pair.indexOf('=')).trim();
      String value = pair.substring(pair.indexOf('=') + 1).trim();
      out.put(key, value.equals("true") || value.equals("false") ? Boolean.valueOf(value) : value.matches("-?\\d{1,9}") ? Integer.valueOf(value) : value);
    }
    return out;
  }

  /** The voice steps' host: a speech recognition service, permission answers, heard words, TTS starts and played audio. */
  static final class Voice {
    private static final List<String> played = new ArrayList<>();
    private static TextToSpeech started;

    /** Registers a speech recognition service and notes the audio the app plays. */
    static void install() {
      ComponentName service = new ComponentName("com.example.speech", "com.example.speech.Recognizer");
      ShadowPackageManager packages = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
      packages.addServiceIfNotPresent(service);
      packages.addIntentFilterForService(service, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
      ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.add(data.length + " bytes at " + format.getSampleRate() + " Hz"));
    }

    /** Grants or denies the permissions of the activity's last request and answers it. */
    static boolean answerPermission(MainActivity activity, boolean grant) {
      ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
      if (request == null) {
        return false;
      }
      int[] results = new int[request.requestedPermissions.length];
      Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
      if (grant) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
      } else {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(request.requestedPermissions);
      }
      activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
      Screen.idle();
      return true;
    }

    /** Gives the latest speech recognizer these words as its result. */
    static boolean hear(String words) {
      SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
      if (recognizer == null) {
        return false;
      }
      Bundle results = new Bundle();
      results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(words)));
      Shadows.shadowOf(recognizer).triggerOnResults(results);
      Screen.idle();
      return true;
    }

    /** A new TextToSpeech's start succeeds, unless the steps answer it themselves (tts:). */
    static void startTts() {
      TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
      if (tts != null && tts != started && !prop("steps").contains("tts:")) {
        started = tts;
        Shadows.shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        Screen.idle();
      }
    }

    /** The audio played since the last call, as "N bytes at R Hz". */
    static List<String> played() {
      List<String> out = new ArrayList<>(played);
      played.clear();
      return out;
    }
  }
}
