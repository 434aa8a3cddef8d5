package ai.openclaw.app;

import ai.openclaw.app.node.DeviceNotificationListenerService;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.RootForTest;
import androidx.lifecycle.ViewModelProvider;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.text.AnnotatedString;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** Reads and drives the activity's Compose screen through its semantics tree. */
public final class Screen {
  private Screen() {
  }

  /**
   * Starts MainActivity as the launcher would, with these preferences stored first. The library's
   * view-model factory singleton keeps the first test's Application, so it is cleared here.
   */
  public static MainActivity launch(Intent intent, Map<String, ?> prefs) throws Exception {
    unstickCompose();
    Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
    factory.setAccessible(true);
    factory.set(null, null);
    store("openclaw.node", prefs);
    // The Settings tab asks whether the app manages external storage, which needs a storage volume.
    ShadowEnvironment.addExternalDir("sdcard");
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    idle();
    return activity;
  }

  /** Stores these values in the app's preferences file of this name (starting the app if it is not yet). */
  public static void store(String file, Map<String, ?> prefs) {
    SharedPreferences.Editor editor = RuntimeEnvironment.getApplication().getSharedPreferences(file, 0).edit();
    for (Map.Entry<String, ?> pref : prefs.entrySet()) {
      Object value = pref.getValue();
      if (value instanceof Boolean) {
        editor.putBoolean(pref.getKey(), (Boolean) value);
      } else if (value instanceof Integer) {
        editor.putInt(pref.getKey(), (Integer) value);
      } else {
        editor.putString(pref.getKey(), String.valueOf(value));
      }
    }
    editor.commit();
  }

  /**
   * Records past exits of the app's process, one for each "reason:description", a millisecond
   * apart and ending now, with this trace; returns the last one's timestamp. Under
   * {@code @LazyApplication} this comes before the app exists, so its startup task finds them.
   */
  public static long exits(List<String> exits, InputStream trace) {
    long at = System.currentTimeMillis() - exits.size();
    for (String exit : exits) {
      new ShadowActivityManager().addApplicationExitInfo(ShadowActivityManager.ApplicationExitInfoBuilder.newBuilder()
          .setProcessName("ai.openclaw.app").setTimestamp(++at).setReason(Integer.parseInt(exit.substring(0, exit.indexOf(':')).trim()))
          .setDescription(exit.substring(exit.indexOf(':') + 1)).setTraceInputStream(trace).build());
    }
    return at;
  }

  /** Runs the main looper until nothing is due, several times so recompositions settle. */
  public static void idle() {
    for (int i = 0; i < 5; i++) {
      ShadowLooper.idleMainLooper();
    }
  }

  /** Every text and field value on the screen, top to bottom. */
  public static List<String> texts(Activity activity) {
    List<String> out = new ArrayList<>();
    for (SemanticsNode node : nodes(activity)) {
      out.addAll(textsOf(node.getConfig()));
    }
    return out;
  }

  /** Whether some text on the screen contains this part. */
  public static boolean shows(Activity activity, String part) {
    for (String text : texts(activity)) {
      if (text.contains(part)) {
        return true;
      }
    }
    return false;
  }

  /** The text of the selected node, such as the shown tab; null when none is selected. */
  public static String selected(Activity activity) {
    for (SemanticsNode node : nodes(activity)) {
      SemanticsConfiguration config = node.getConfig();
      if (config.contains(SemanticsProperties.INSTANCE.getSelected()) && Boolean.TRUE.equals(config.get(SemanticsProperties.INSTANCE.getSelected()))) {
        return String.join(" ", textsOf(config));
      }
    }
    return null;
  }

  /**
   * Clicks the clickable node whose text is this one, or else the nearest clickable right above a
   * label of this text (an icon button with its caption below); false when there is none.
   */
  public static boolean tap(Activity activity, String text) {
    for (SemanticsNode node : nodes(activity)) {
      SemanticsConfiguration config = node.getConfig();
      if (config.contains(SemanticsActions.INSTANCE.getOnClick()) && textsOf(config).contains(text)) {
        return click(node);
      }
    }
    frame(activity);
    List<SemanticsNode> all = nodes(activity);
    Rect label = null;
    SemanticsNode above = null;
    for (SemanticsNode node : all) {
      label = label == null && textsOf(node.getConfig()).contains(text) ? node.getBoundsInRoot() : label;
    }
    for (SemanticsNode node : label == null ? List.<SemanticsNode>of() : all) {
      Rect box = node.getBoundsInRoot();
      float middle = (label.getLeft() + label.getRight()) / 2;
      if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && box.getBottom() <= label.getTop() && box.getLeft() < middle
          && middle < box.getRight() && (above == null || box.getBottom() > above.getBoundsInRoot().getBottom())) {
        above = node;
      }
    }
    return above != null && click(above);
  }

  private static boolean click(SemanticsNode node) {
    node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    idle();
    return true;
  }

  /**
   * Types into the text field labelled this way, replacing its text: a field that shows the label
   * itself, or the first field after a text that is the label. False when there is none.
   */
  public static boolean type(Activity activity, String label, String value) {
    boolean afterLabel = false;
    for (SemanticsNode node : nodes(activity)) {
      SemanticsConfiguration config = node.getConfig();
      boolean field = config.contains(SemanticsActions.INSTANCE.getSetText());
      if (field && (textsOf(config).contains(label) || afterLabel)) {
        config.get(SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString(value, java.util.Collections.emptyList()));
        idle();
        return true;
      }
      afterLabel = !field && (afterLabel || textsOf(config).contains(label));
    }
    return false;
  }

  /** Clicks the switch or checkbox of this label (its row, or the first after it); false when there is none. */
  public static boolean toggle(Activity activity, String label) {
    SemanticsNode node = switchOf(activity, label);
    return node != null && click(node);
  }

  /** Whether the switch of this label is on; null when there is none. */
  public static Boolean isOn(Activity activity, String label) {
    SemanticsNode node = switchOf(activity, label);
    return node == null ? null : node.getConfig().get(SemanticsProperties.INSTANCE.getToggleableState()) == ToggleableState.On;
  }

  private static SemanticsNode switchOf(Activity activity, String label) {
    boolean afterLabel = false;
    for (SemanticsNode node : nodes(activity)) {
      SemanticsConfiguration config = node.getConfig();
      afterLabel = afterLabel || textsOf(config).contains(label);
      if (afterLabel && config.contains(SemanticsProperties.INSTANCE.getToggleableState()) && config.contains(SemanticsActions.INSTANCE.getOnClick())) {
        return node;
      }
    }
    return null;
  }

  /**
   * Scrolls the first scrollable list down until a text on the screen is this one, and then, when
   * it lies in the list's lower half, up to the list's top; false when the list ends first or there
   * is no list.
   */
  public static boolean scroll(Activity activity, String text) {
    for (int i = 0; i < 100; i++) {
      SemanticsNode list = null;
      SemanticsNode found = null;
      for (SemanticsNode node : nodes(activity)) {
        if (list == null && node.getConfig().contains(SemanticsActions.INSTANCE.getScrollBy())) {
          list = node;
        }
        if (found == null && textsOf(node.getConfig()).contains(text)) {
          found = node;
        }
      }
      if (list == null) {
        return false;
      }
      Function2 scrollBy = list.getConfig().get(SemanticsActions.INSTANCE.getScrollBy()).getAction();
      float height = list.getBoundsInRoot().getHeight();
      if (found != null) {
        float offset = found.getBoundsInRoot().getTop() - list.getBoundsInRoot().getTop();
        if (offset > height / 2) {
          scrollBy.invoke(0f, offset);
          idle();
        }
        return true;
      }
      boolean moved = (Boolean) scrollBy.invoke(0f, height / 2);
      idle();
      if (!moved) {
        return false;
      }
    }
    return false;
  }

  /**
   * Hands the app's notification listener a notification of this package as the system would: the
   * listener is granted access, the package installed if it is not, and the listener built and
   * connected the first time (Robolectric delivers no posts itself).
   */
  public static void notify(String packageName, String title, String text) {
    Application app = RuntimeEnvironment.getApplication();
    ComponentName listener = new ComponentName(app, DeviceNotificationListenerService.class);
    Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", listener.flattenToString());
    try {
      app.getPackageManager().getPackageInfo(packageName, 0);
    } catch (PackageManager.NameNotFoundException e) {
      PackageInfo info = new PackageInfo();
      info.packageName = packageName;
      info.applicationInfo = new ApplicationInfo();
      info.applicationInfo.packageName = packageName;
      shadowOf(app.getPackageManager()).installPackage(info);
    }
    DeviceNotificationListenerService service = DeviceNotificationListenerService.instance;
    if (service == null || service.getApplication() != app) {
      service = Robolectric.buildService(DeviceNotificationListenerService.class).create().get();
      service.onListenerConnected();
    }
    Notification notification = new Notification.Builder(app, "posted").setContentTitle(title).setContentText(text).build();
    service.onNotificationPosted(new StatusBarNotification(packageName, packageName, ++posted, null, Process.FIRST_APPLICATION_UID + posted, 0, notification,
        Process.myUserHandle(), null, System.currentTimeMillis()));
    idle();
  }

  private static int posted;

  /** Draws the window into a PNG. */
  public static void shot(Activity activity, File png) throws Exception {
    View root = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    png.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  private static List<String> textsOf(SemanticsConfiguration config) {
    List<String> out = new ArrayList<>();
    if (config.contains(SemanticsProperties.INSTANCE.getText())) {
      for (Object text : config.get(SemanticsProperties.INSTANCE.getText())) {
        out.add(text.toString());
      }
    }
    if (config.contains(SemanticsProperties.INSTANCE.getEditableText())) {
      out.add(config.get(SemanticsProperties.INSTANCE.getEditableText()).toString());
    }
    return out;
  }

  private static List<SemanticsNode> nodes(Activity activity) {
    List<SemanticsNode> out = new ArrayList<>();
    RootForTest root = find(activity.getWindow().getDecorView());
    if (root != null) {
      // Lazy lists compose their items when measured, which Robolectric leaves to a draw.
      root.measureAndLayoutForTest();
      idle();
      root.measureAndLayoutForTest();
      collect(root.getSemanticsOwner().getRootSemanticsNode(), out);
    }
    return out;
  }

  private static void collect(SemanticsNode node, List<SemanticsNode> out) {
    out.add(node);
    for (SemanticsNode child : node.getChildren()) {
      collect(child, out);
    }
  }

  private static RootForTest find(View view) {
    if (view instanceof RootForTest) {
      return (RootForTest) view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        RootForTest found = find(group.getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** Answers the activity's latest request for a result (speech, image picker) with this result; false when there is none. */
  public static boolean answer(Activity activity, Intent result) {
    org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(activity);
    org.robolectric.shadows.ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
    if (request == null) {
      return false;
    }
    shadow.receiveResult(request.intent, Activity.RESULT_OK, result);
    idle();
    return true;
  }

  /**
   * Compose's main-thread dispatcher outlives a test, but the host drops the messages still queued
   * when one ends: a dispatch the dispatcher believes scheduled then never comes, and later screens
   * no longer recompose. This marks none scheduled, so the next dispatch posts again.
   */
  public static void unstickCompose() throws Exception {
    for (kotlin.coroutines.CoroutineContext context : new kotlin.coroutines.CoroutineContext[] {
        androidx.compose.ui.platform.AndroidUiDispatcher.Companion.getCurrentThread(), androidx.compose.ui.platform.AndroidUiDispatcher.Companion.getMain()}) {
      Object dispatcher = context.get(kotlin.coroutines.ContinuationInterceptor.Key);
      for (String name : new String[] {"scheduledTrampolineDispatch", "scheduledFrameDispatch"}) {
        Field flag = androidx.compose.ui.platform.AndroidUiDispatcher.class.getDeclaredField(name);
        flag.setAccessible(true);
        flag.setBoolean(dispatcher, false);
      }
    }
  }

  /** Idles, then measures and lays out the screen as a frame would, so lazy lists compose their items. */
  public static void frame(Activity activity) {
    idle();
    RootForTest root = find(activity.getWindow().getDecorView());
    if (root != null) {
      root.measureAndLayoutForTest();
    }
    idle();
  }
}
