package ai.openclaw.app;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The app's start under Robolectric (README): launches MainActivity, optionally with an intent,
 * runs the given steps and after each one prints the screen's texts and writes a PNG.
 * Properties: action, data, extras (k=v,...), prefs (k=v,...), secure (k=v,..., stored in
 * openclaw.secure), exits (reason:description,..., the process's past exits, recorded before the
 * app starts), steps (tap:Text;type:Label=value;wait:ms;back;scroll:Text;notify:package=title),
 * out (the PNG folder, target/start by default).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartApp {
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
        default:
          done = false;
      }
      report(activity, ++n, step + (done ? "" : "  (not found)"), out);
    }
  }

  private static void report(MainActivity activity, int n, String step, File out) throws Exception {
    File png = new File(out, "step-" + n + ".png");
    Screen.shot(activity, png);
    System.out.println("== " + n + ": " + step + "  -> " + png);
    for (String text : Screen.texts(activity)) {
      System.out.println("   " + text);
    }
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
