package ai.openclaw.app;

import android.content.Intent;
import android.net.Uri;
import android.speech.RecognizerIntent;
import android.webkit.WebView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The app's start under Robolectric (README): launches MainActivity, optionally with an intent,
 * runs the given steps and after each one prints the screen's texts and writes a PNG.
 * Properties: action, data, extras (k=v,...), prefs (k=v,...), secure (k=v,..., stored in
 * openclaw.secure), exits (reason:description,..., the process's past exits, recorded before the
 * app starts), steps (tap:Text;type:Label=value;wait:ms;back;speak:Text, the answer to a speech
 * request;pick:File, the image picker's answer), out (the PNG folder, target/start by default).
 * After each step it also prints the script the registered web view last evaluated, if new.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartApp {
  private String lastScript;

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
    Map<String, Object> secure = pairs(prop("secure"));
    secure.replaceAll((key, value) -> String.valueOf(value));
    Screen.store("openclaw.secure", secure);
    MainActivity activity = Screen.launch(intent, pairs(prop("prefs")));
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
          done = Screen.tap(activity, arg);
          break;
        case "type":
          done = Screen.type(activity, arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
          break;
        case "wait":
          for (long end = System.currentTimeMillis() + Long.parseLong(arg.trim()); System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            Screen.idle();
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
        case "back":
          activity.getOnBackPressedDispatcher().onBackPressed();
          Screen.idle();
          break;
        default:
          done = false;
      }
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
    WebView web = unnamed.WebViewRegistry.webViewRef == null ? null : (WebView) unnamed.WebViewRegistry.webViewRef.get();
    String script = web == null ? null : Shadows.shadowOf(web).getLastEvaluatedJavascript();
    if (script != null && !script.equals(lastScript)) {
      System.out.println("   script: " + script);
    }
    lastScript = script;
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
      out.put(key, value.equals("true") || value.equals("false") ? (Object) Boolean.valueOf(value) : value.matches("-?\\d{1,9}") ? (Object) Integer.valueOf(value) : value);
    }
    return out;
  }
}
