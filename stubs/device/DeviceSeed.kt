/*
 * Sets up the phone under Robolectric from a seed file (StartApp's -Ddevice, stubs/device/sample-device.json):
 *   "grants"      permissions granted to the app
 *   "prefs", "secure"  values stored in openclaw.node and openclaw.secure before the start
 *   "door", "deviceToken"  the paired door's address (jarvis.doors) and the device token it knows
 *   "location"    {"provider","latitude","longitude","accuracy"}: that provider switched on with a fix taken now
 *   "cameras"     [{"id","facing":"back"|"front"|"external"}] in the phone's CameraManager
 *   "photos"      [{"name","width","height","color":"#rrggbb"}]: JPEGs of that size and colour in MediaStore,
 *                 the last the newest (a minute apart)
 *   "events"      [{"title","startsInMs","durationMs","location"}]: calendar events, times from now
 * The contacts, calendar and media providers are DeviceStore stand-ins, empty until seeded.
 */
package stubs.device

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.provider.CalendarContract
import android.provider.MediaStore
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

object DeviceSeed {
  /** Registers the DeviceStore stand-ins for the contacts, calendar and media providers. */
  @JvmStatic
  fun install() {
    for (authority in listOf("com.android.contacts", "com.android.calendar", "media")) {
      Robolectric.setupContentProvider(DeviceStore::class.java, authority)
    }
  }

  /** Installs the stand-ins and seeds the phone from [file]. */
  @JvmStatic
  fun apply(file: File) {
    val seed = Json.parseToJsonElement(file.readText()).jsonObject
    fun text(obj: JsonObject, key: String) = obj[key]?.jsonPrimitive?.contentOrNull
    val app = RuntimeEnvironment.getApplication()
    install()
    seed["grants"]?.jsonArray?.let { grants -> shadowOf(app).grantPermissions(*grants.map { it.jsonPrimitive.content }.toTypedArray()) }
    val prefs = app.getSharedPreferences("openclaw.node", Context.MODE_PRIVATE).edit()
    seed["prefs"]?.jsonObject?.forEach { (key, value) ->
      val primitive = value.jsonPrimitive
      if (primitive.isString) prefs.putString(key, primitive.content) else if (primitive.content == "true" || primitive.content == "false") prefs.putBoolean(key, primitive.content.toBoolean()) else prefs.putInt(key, primitive.int)
    }
    text(seed, "door")?.let { prefs.putString("jarvis.doors", it) }
    prefs.commit()
    val secure = app.getSharedPreferences("openclaw.secure", Context.MODE_PRIVATE).edit()
    seed["secure"]?.jsonObject?.forEach { (key, value) -> secure.putString(key, value.jsonPrimitive.content) }
    text(seed, "deviceToken")?.let { secure.putString("jarvis.device.token", it) }
    secure.commit()
    seed["location"]?.jsonObject?.let { fix ->
      val provider = text(fix, "provider") ?: LocationManager.GPS_PROVIDER
      val locations = shadowOf(app.getSystemService(LocationManager::class.java))
      locations.setProviderEnabled(provider, true)
      locations.simulateLocation(
        Location(provider).apply {
          latitude = fix["latitude"]!!.jsonPrimitive.double
          longitude = fix["longitude"]!!.jsonPrimitive.double
          accuracy = (fix["accuracy"]?.jsonPrimitive?.double ?: 10.0).toFloat()
          time = System.currentTimeMillis()
          elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        },
      )
    }
    seed["cameras"]?.jsonArray?.forEach { entry ->
      val camera = entry.jsonObject
      val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
      val facing = when (text(camera, "facing")) { "front" -> CameraCharacteristics.LENS_FACING_FRONT; "external" -> CameraCharacteristics.LENS_FACING_EXTERNAL; else -> CameraCharacteristics.LENS_FACING_BACK }
      shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing)
      shadowOf(app.getSystemService(CameraManager::class.java)).addCamera(text(camera, "id")!!, characteristics)
    }
    val photos = seed["photos"]?.jsonArray.orEmpty()
    val folder = File(app.cacheDir, "device-photos").apply { mkdirs() }
    photos.forEachIndexed { index, entry ->
      val photo = entry.jsonObject
      val name = text(photo, "name") ?: "photo-${index + 1}.jpg"
      val bitmap = Bitmap.createBitmap(photo["width"]!!.jsonPrimitive.int, photo["height"]!!.jsonPrimitive.int, Bitmap.Config.ARGB_8888)
      bitmap.eraseColor(Color.parseColor(text(photo, "color") ?: "#808080"))
      val jpeg = File(folder, name)
      jpeg.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
      val takenMs = System.currentTimeMillis() - (photos.size - index) * 60_000L
      app.contentResolver.insert(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        ContentValues().apply {
          put(MediaStore.Images.Media.DATA, jpeg.path)
          put(MediaStore.Images.Media.DISPLAY_NAME, name)
          put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
          put(MediaStore.Images.Media.WIDTH, bitmap.width)
          put(MediaStore.Images.Media.HEIGHT, bitmap.height)
          put(MediaStore.Images.Media.DATE_TAKEN, takenMs)
          put(MediaStore.Images.Media.DATE_ADDED, takenMs / 1000)
        },
      )
    }
    seed["events"]?.jsonArray?.forEach { entry ->
      val event = entry.jsonObject
      val start = System.currentTimeMillis() + (event["startsInMs"]?.jsonPrimitive?.long ?: 0L)
      app.contentResolver.insert(
        CalendarContract.Events.CONTENT_URI,
        ContentValues().apply {
          put(CalendarContract.Events.TITLE, text(event, "title"))
          put(CalendarContract.Events.DTSTART, start)
          put(CalendarContract.Events.DTEND, start + (event["durationMs"]?.jsonPrimitive?.long ?: 3_600_000L))
          put(CalendarContract.Events.EVENT_LOCATION, text(event, "location"))
          put(CalendarContract.Events.ALL_DAY, 0)
        },
      )
    }
  }
}
