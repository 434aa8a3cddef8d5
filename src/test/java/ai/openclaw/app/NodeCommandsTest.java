/*
 * Sends node commands through a GatewayStub to the app's GatewaySession on a phone seeded from a
 * sample device file, and checks each answer. Before each test, connect seeds the device, starts
 * the stub on a free port, connects with the matching shared token and waits for the connection.
 * disconnect closes both afterwards. call invokes a command through the stub, and answer reduces
 * the result frame to its payload JSON or a "CODE: message" string, so tests compare error text
 * directly. Some tests change settings, deny permissions or launch the activity before calling.
 */
package ai.openclaw.app;

import static ai.openclaw.app.GatewaySessionTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.util.Base64;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import kotlinx.serialization.json.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import stubs.device.DeviceSeed;
import stubs.door.DoorStub;
import stubs.gateway.GatewayStub;
import stubs.webview.RhinoWebView;
import unnamed.CameraHudState;
import unnamed.GatewayCredentials;
import unnamed.GatewayEndpoint;
import unnamed.GatewaySession;
import unnamed.HudKind;
import unnamed.LocationMode;
import unnamed.StorageFiles;

/** Node commands: invoke frames from the gateway stand-in, answered by the app's session on a seeded phone. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RhinoWebView.class)
public class NodeCommandsTest {
  /**
   * Gives the door test a scratch directory that is removed after each test.
   */
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private GatewayStub gateway;
  private GatewaySession session;
  private NodeApp app;

  @Before
  public void connect() throws Exception {
    // Seeding comes before the session connects, so commands answer from the seeded contacts,
    // photos, calendar, location and cameras.
    DeviceSeed.apply(new File("stubs/device/sample-device.json"));
    app = (NodeApp) RuntimeEnvironment.getApplication();
    gateway = new GatewayStub("secret", null, List.of(), "stub-gateway", "0.1-stub");
    int port = gateway.start(0);
    session = app.getContainer();
    session.connect(new GatewayEndpoint("manual|127.0.0.1|" + port, "127.0.0.1:" + port, "127.0.0.1", port, null, null, null, null, false, null),
        new GatewayCredentials("secret", null, null));
    await("connected", () -> session.isConnected().getValue());
  }

  @After
  public void disconnect() {
    session.disconnect();
    gateway.close();
  }

  /** The payload of the command's result, or "CODE: message" when it failed. */
  private String call(String command, String params) throws Exception {
    // Gives the command 30 seconds, and answer waits for the future to finish.
    return answer(gateway.invoke(command, params, 30_000));
  }

  private static String answer(CompletableFuture<JsonObject> result) throws Exception {
    await("an answer", () -> {
      // Work posted to the main looper only runs when the looper is idled, so each poll drains it
      // before checking the future.
      ShadowLooper.idleMainLooper();
      return result.isDone();
    });
    JSONObject frame = new JSONObject(result.get().toString());
    if (frame.getBoolean("ok")) {
      return frame.getString("payloadJSON");
    }
    JSONObject error = frame.getJSONObject("error");
    String message = error.getString("message");
    // A message that already begins with its code is kept as it is, so "CAMERA_UNAVAILABLE: busy"
    // is not prefixed a second time.
    return message.startsWith(error.getString("code") + ":") ? message : error.getString("code") + ": " + message;
  }

  private void deny(String... permissions) {
    // The Robolectric shadow makes later permission checks on the app report these permissions as
    // denied.
    shadowOf(app).denyPermissions(permissions);
  }

  @Test
  public void anAddedContactIsFoundBySearch() throws Exception {
    // The name parts are trimmed, emails are trimmed and lowercased, and the blank email is
    // dropped, as the next assertions show.
    JSONObject added = new JSONObject(call("contacts.add", "{\"givenName\":\" Ann \",\"familyName\":\"Lee\",\"emails\":[\" Ann@Example.COM \",\"  \"]}"))
        .getJSONObject("contact");
    assertEquals("Ann Lee", added.getString("displayName"));
    assertEquals("[\"ann@example.com\"]", added.getJSONArray("emails").toString());
    JSONArray found = new JSONObject(call("contacts.search", "{\"query\":\"lee\"}")).getJSONArray("contacts");
    // A lowercase search on the family name finds the contact, and the result equals the object
    // that add returned.
    assertEquals(added.toString(), found.getJSONObject(0).toString());
    assertEquals(0, new JSONObject(call("contacts.search", "{\"query\":\"zed\"}")).getJSONArray("contacts").length());
    // A blank display name with no other field is rejected.
    assertEquals("CONTACTS_INVALID: include a name, organization, phone, or email", call("contacts.add", "{\"displayName\":\" \"}"));
  }

  @Test
  public void aMissingOrThrowingHandlerAndAnUnknownCommandStillGetAnAnswer() throws Exception {
    assertEquals("INVALID_REQUEST: unknown command 'sms.send'", call("sms.send", "{}"));
    // Replaces the session's invoke handler. A thrown message that starts with a code comes back
    // as that code and message.
    session.invokeEntry.invokeHandler = (request, continuation) -> {
      throw new IllegalStateException("CAMERA_UNAVAILABLE: busy");
    };
    assertEquals("CAMERA_UNAVAILABLE: busy", call("camera.list", null));
    session.invokeEntry.invokeHandler = (request, continuation) -> {
      throw new ArithmeticException();
    };
    // An exception with no message is reported as UNAVAILABLE with its simple class name, and a
    // null handler gives its own message.
    assertEquals("UNAVAILABLE: ArithmeticException", call("camera.list", null));
    session.invokeEntry.invokeHandler = null;
    assertEquals("UNAVAILABLE: invoke handler missing", call("camera.list", null));
  }

  @Test
  public void settingsAndPermissionsGateTheCommands() throws Exception {
    // The Settings switches give their own DISABLED codes. Camera is switched back on so the next
    // calls reach the permission checks, each with its own REQUIRED code.
    session.settings._cameraEnabled.setValue(false);
    assertEquals("CAMERA_DISABLED: enable Camera in Settings", call("camera.list", null));
    session.settings._locationMode.setValue(LocationMode.Off);
    assertEquals("LOCATION_DISABLED: enable Location in Settings", call("location.get", null));
    session.settings._cameraEnabled.setValue(true);
    deny(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_CALENDAR);
    assertEquals("CAMERA_PERMISSION_REQUIRED: grant Camera permission", call("camera.snap", null));
    assertEquals("CONTACTS_PERMISSION_REQUIRED: grant Contacts permission", call("contacts.search", null));
    assertEquals("PHOTOS_PERMISSION_REQUIRED: grant Photos permission", call("photos.latest", null));
    assertEquals("CALENDAR_PERMISSION_REQUIRED: grant Calendar permission", call("calendar.events", null));
  }

  @Test
  public void limitsAreClampedAndPhotosComeNewestFirst() throws Exception {
    for (String name : new String[] {"Ann", "Bob", "Cy"}) {
      call("contacts.add", "{\"givenName\":\"" + name + "\"}");
    }
    // A limit of 0 is raised to 1. A non-numeric limit falls back to a default large enough for
    // all three added contacts.
    assertEquals(1, new JSONObject(call("contacts.search", "{\"limit\":0}")).getJSONArray("contacts").length());
    assertEquals(3, new JSONObject(call("contacts.search", "{\"limit\":\"abc\"}")).getJSONArray("contacts").length());
    // The seeded phone holds two photos, so asking for five returns two. The first photo's size is
    // read from its fields, and the second is checked by decoding its base64 JPEG.
    JSONArray photos = new JSONObject(call("photos.latest", "{\"limit\":5,\"maxWidth\":100}")).getJSONArray("photos");
    assertEquals(2, photos.length());
    assertEquals(240, photos.getJSONObject(0).getInt("width"));
    assertEquals(360, photos.getJSONObject(0).getInt("height"));
    byte[] jpeg = Base64.decode(photos.getJSONObject(1).getString("base64"), Base64.DEFAULT);
    assertEquals(240, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
    // With no params, the default limit returns one photo.
    assertEquals(1, new JSONObject(call("photos.latest", null)).getJSONArray("photos").length());
  }

  @Test
  public void calendarEventsOverlappingTheRangeEarliestFirst() throws Exception {
    long now = System.currentTimeMillis();
    // Empty params use a default range, with events listed earliest first.
    JSONArray week = new JSONObject(call("calendar.events", "{}")).getJSONArray("events");
    assertEquals("Standup", week.getJSONObject(0).getString("title"));
    assertEquals("Dentist", week.getJSONObject(1).getString("title"));
    long standup = week.getJSONObject(0).getLong("startMs");
    // A range starting one minute after Standup's start and ending a day from now holds one event,
    // whose location is Room 1.
    JSONArray during = new JSONObject(call("calendar.events", "{\"startMs\":" + (standup + 60_000) + ",\"endMs\":" + (now + 86_400_000L) + "}")).getJSONArray("events");
    assertEquals(1, during.length());
    assertEquals("Room 1", during.getJSONObject(0).getString("location"));
    assertEquals(1, new JSONObject(call("calendar.events", "{\"limit\":1}")).getJSONArray("events").length());
    // Equal start and end are refused, because the end must be strictly later.
    assertEquals("INVALID_REQUEST: endMs must be after startMs", call("calendar.events", "{\"startMs\":5,\"endMs\":5}"));
  }

  @Test
  public void locationNeedsAProviderAndAFixInTime() throws Exception {
    ShadowLocationManager locations = shadowOf(app.getSystemService(LocationManager.class));
    // With both providers on and default settings, the seeded gps fix is returned.
    JSONObject fix = new JSONObject(call("location.get", null));
    assertEquals(52.3676, fix.getDouble("latitude"), 1e-9);
    assertEquals("gps", fix.getString("provider"));

    locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    // Disabling both providers fails at once, before any wait for a fix.
    assertEquals("LOCATION_UNAVAILABLE: no providers available", call("location.get", null));

    // Not precise: network before gps. Its fix comes after the 200 ms asked for.
    locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    session.settings._locationPreciseEnabled.setValue(false);
    assertEquals("LOCATION_UNAVAILABLE: no fix", call("location.get", "{\"timeoutMs\":200}"));
    Location late = new Location(LocationManager.NETWORK_PROVIDER);
    late.setLatitude(1.5);
    // The fix is stamped with the current elapsed time so it counts as fresh when the next call
    // reads it.
    late.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    locations.simulateLocation(late);
    assertEquals("network", new JSONObject(call("location.get", null)).getString("provider"));
  }

  @Test
  public void snapsAreTurnedUprightAndScaled() throws Exception {
    // Device 0's snap comes back upright at 480 wide by 640 tall.
    JSONObject back = new JSONObject(call("camera.snap", "{\"deviceId\":\"0\"}"));
    assertEquals(List.of(480, 640), List.of(back.getInt("width"), back.getInt("height")));
    JSONObject front = new JSONObject(call("camera.snap", "{\"facing\":\"FRONT\",\"maxWidth\":240}"));
    byte[] jpeg = Base64.decode(front.getString("base64"), Base64.DEFAULT);
    // With maxWidth 240, the upright 3:4 frame scales to 240 by 320.
    assertEquals(320, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getHeight());
    assertEquals("INVALID_REQUEST: unknown camera deviceId '7'", call("camera.snap", "{\"deviceId\":\"7\"}"));
    // Once the snaps finish, the camera HUD is cleared.
    assertNull(session.commands.cameraHud.getValue());
  }

  @Test
  public void aMissingCameraPermissionIsAskedForThroughTheActivity() throws Exception {
    deny(Manifest.permission.CAMERA);
    // The launched activity gives the session a place to ask for the denied permission while the
    // snap waits.
    MainActivity activity = Screen.launch(null, Map.of("onboarding.completed", true));
    CompletableFuture<JsonObject> snap = gateway.invoke("camera.snap", null, 30_000);
    await("the permission request", () -> {
      ShadowLooper.idleMainLooper();
      return shadowOf(activity).getLastRequestedPermission() != null;
    });
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    assertEquals(List.of(Manifest.permission.CAMERA), List.of(request.requestedPermissions));
    // Granting the request lets the waiting snap finish as a JPEG.
    assertTrue(StartApp.Voice.answerPermission(activity, true));
    assertEquals("jpg", new JSONObject(answer(snap)).getString("format"));
  }

  @Test
  public void aClipShowsItsHudWhichOnlyItsOwnTokenClears() throws Exception {
    deny(Manifest.permission.RECORD_AUDIO);
    // With the microphone denied and audio not turned off, even a short clip is refused.
    assertEquals("MIC_PERMISSION_REQUIRED: grant Microphone permission", call("camera.clip", "{\"durationMs\":200}"));
    // The clip runs 1.5 s without audio, leaving time to see the HUD and replace it.
    CompletableFuture<JsonObject> clip = gateway.invoke("camera.clip", "{\"durationMs\":1500,\"includeAudio\":false}", 30_000);
    await("the HUD", () -> session.getCameraHudVisible().getValue());
    assertEquals(HudKind.Recording, session.commands.cameraHud.getValue().kind);
    CameraHudState later = new CameraHudState(99, HudKind.Photo, "later");
    // A HUD with another token replaces the recording one. The clip's end must leave it in place,
    // since the clip clears only its own token.
    session.commands.cameraHud.setValue(later);
    JSONObject video = new JSONObject(answer(clip));
    assertEquals("mp4", video.getString("format"));
    assertFalse(video.getBoolean("hasAudio"));
    assertEquals(later, session.commands.cameraHud.getValue());
  }

  @Test
  public void theCanvasEvaluatesNavigatesAndSnapshots() throws Exception {
    // JavaScript runs in RhinoWebView, substituted by the @Config shadow, and variables persist
    // between evals.
    assertEquals("42", new JSONObject(call("canvas.eval", "{\"javaScript\":\"6*7\"}")).getString("result"));
    call("canvas.eval", "{\"javaScript\":\"var n = 5\"}");
    assertEquals("6", new JSONObject(call("canvas.eval", "{\"javaScript\":\"n + 1\"}")).getString("result"));
    assertEquals("INVALID_REQUEST: javaScript required", call("canvas.eval", "{}"));
    // The URL is trimmed before it is stored. Navigating to "/" loads the bundled scaffold page
    // and clears the canvas URL.
    call("canvas.navigate", "{\"url\":\" /page \"}");
    assertEquals("/page", session.getCanvasUrl().getValue());
    assertEquals("file:///android_asset/CanvasScaffold/scaffold.html", new JSONObject(call("canvas.navigate", "{\"url\":\"/\"}")).getString("url"));
    assertNull(session.getCanvasUrl().getValue());
    byte[] image = Base64.decode(new JSONObject(call("canvas.snapshot", "{\"format\":\"jpeg\",\"maxWidth\":100}")).getString("base64"), Base64.DEFAULT);
    // A JPEG snapshot scaled to 100 wide keeps the canvas's aspect ratio, which gives a height of
    // 177 here.
    assertEquals(177, BitmapFactory.decodeByteArray(image, 0, image.length).getHeight());
  }

  @Test
  public void doorFilesNeedAPathAndTheRightDevice() throws Exception {
    // The door accepts only this device id and serves files from the new folder. It is closed in
    // finally, so a failing assertion does not leave it running.
    DoorStub door = new DoorStub("abcdefgh12", folder.newFolder("door"), null, null, "stub-door");
    try {
      // Points the session's gateway URLs at the door so that door.fetch reaches it.
      session.settings.setGatewayUrls(List.of("http://127.0.0.1:" + door.start(0)));
      File stored = new File(door.getDir(), "backup/notes/hello.txt");
      stored.getParentFile().mkdirs();
      Files.writeString(stored.toPath(), "hello");
      // "/files/notes/hello.txt" is served from "backup/notes/hello.txt" under the door's folder.
      // The fetched file lands in the app's download folder under its own name.
      assertEquals("{\"name\":\"hello.txt\",\"size\":5}", call("door.fetch", "{\"path\":\"/files/notes/hello.txt\"}"));
      assertEquals("hello", Files.readString(new File(StorageFiles.getDownloadFolder(app), "hello.txt").toPath()));
      // A door path must start with a slash.
      assertEquals("UNAVAILABLE: a path on the door is required, starting with /", call("door.fetch", "{\"path\":\"files/hello.txt\"}"));
      // A different stored device token makes the door refuse the request, so nothing is written
      // under the requested fileName.
      session.settings.securePrefs.edit().putString("jarvis.device.token", "wrongtoken99").commit();
      assertEquals("UNAVAILABLE: the door answered Unauthorized", call("door.fetch", "{\"path\":\"/files/notes/hello.txt\",\"fileName\":\"again.txt\"}"));
      assertFalse(new File(StorageFiles.getDownloadFolder(app), "again.txt").exists());
    } finally {
      door.close();
    }
  }
}
