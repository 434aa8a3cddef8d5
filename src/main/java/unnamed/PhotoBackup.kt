package unnamed

import ai.openclaw.app.NodeApp

import android.app.PendingIntent
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.PowerManager
import android.provider.MediaStore
import android.util.Log

import androidx.core.content.PermissionChecker
import androidx.core.content.edit

import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.coroutines.executeAsync

import org.json.JSONObject

/**
 * Jarvis Photo Backup: copies the phone's pictures to the door.
 *
 * A pass is due at ~02:00 local time and runs with a one-hour budget. After a
 * pass that left nothing pending and nothing failed, the next one is scheduled
 * six days further out; otherwise it comes back the next night.
 */
object PhotoBackup {
  private const val TAG = "JarvisBackup"
  private const val BUDGET_MS = 60L * 60_000L // one window per run
  private const val FAILURE_CAP = 20          // give up after this many failures while nothing has uploaded

  private const val PREFS = "jarvis.photobackup"
  private const val K_NEXT_DUE = "nextDueAt"
  private const val K_LAST_RUN = "lastRun"

  /** Live status of the running pass; null when idle. */
  @Volatile var currentStatus: JSONObject? = null
  /** Guards against a second concurrent run. */
  @Volatile var backupJob: Job? = null

  /**
   * SupervisorJob keeps one failed pass from cancelling the scope for later passes.
   */
  val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
  val httpClient = lazy { OkHttpClient() }

  fun prefs(context: Context): SharedPreferences =
    context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

  /** Arms an allow-while-idle alarm for the stored next-due time, if there is one. */
  fun scheduleAlarm(context: Context) {
    val due = prefs(context).getLong(K_NEXT_DUE, 0)
    // No alarm is armed until a pass has stored a due time.
    if (due <= 0) return
    val mgr = context.getSystemService(android.app.AlarmManager::class.java) ?: return
    // The fixed request code and FLAG_UPDATE_CURRENT keep one PendingIntent, so each call replaces
    // the earlier alarm instead of adding another.
    val pi = PendingIntent.getBroadcast(
      context, 19_010,
      Intent(context, ai.openclaw.app.jarvis.PhotoBackupAlarm::class.java),
      PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
    )
    // Allow-while-idle so Doze does not hold the tick back indefinitely.
    mgr.setAndAllowWhileIdle(android.app.AlarmManager.RTC_WAKEUP, due, pi)
  }

  /** Next 02:00 local strictly after [now], pushed [extraDays] further out. */
  fun nextDueMillis(now: Long, extraDays: Long): Long {
    val zone = ZoneId.systemDefault()
    var candidate = Instant.ofEpochMilli(now)
      .atZone(zone).toLocalDate().atTime(LocalTime.of(2, 0)).atZone(zone)
    // Strictly after: at 01:30 the result is 02:00 today, but at exactly 02:00 or later it is
    // 02:00 tomorrow.
    if (!candidate.isAfter(Instant.ofEpochMilli(now).atZone(zone))) candidate = candidate.plusDays(1)
    candidate = candidate.plusDays(extraDays)
    return candidate.toInstant().toEpochMilli()
  }

  fun saveNextDue(context: Context, millis: Long) {
    prefs(context).edit { putLong(K_NEXT_DUE, millis) }
    scheduleAlarm(context) // re-arm the alarm for the new due time
  }

  /**
   * Status snapshot: whether a pass is running, its live progress, the last
   * completed run, the next due time, Wi-Fi state and picture access.
   */
  fun statusJson(context: Context): String {
    val app = context.applicationContext
    val p = prefs(app)
    val nextDue = p.getLong(K_NEXT_DUE, 0)
    val last = p.getString(K_LAST_RUN, null)?.let { runCatching { JSONObject(it) }.getOrNull() }
    val running = backupJob?.isActive == true
    val current = currentStatus
    val onWifi = run {
      val cm = context.getSystemService(ConnectivityManager::class.java) ?: return@run false
      cm.allNetworks.any { net ->
        val caps = cm.getNetworkCapabilities(net) ?: return@any false
        caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
          caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) &&
          caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
      }
    }
    val origin = p.getString("publicOrigin", null)
    val access = when {
      PermissionChecker.checkSelfPermission(
        context,
        android.Manifest.permission.READ_MEDIA_IMAGES
      ) == PermissionChecker.PERMISSION_GRANTED -> "all"
      // Android 14 partial access: only the pictures the user picked are visible.
      PermissionChecker.checkSelfPermission(
        context,
        android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
      ) == PermissionChecker.PERMISSION_GRANTED -> "selected only"
      else -> "none"
    }
    return JSONObject()
      .put("running", running)
      .put("current", current ?: JSONObject.NULL)
      .put("last", last ?: JSONObject.NULL)
      .put("nextDueAt", if (nextDue > 0) Instant.ofEpochMilli(nextDue).toString() else JSONObject.NULL)
      .put("onWifi", onWifi)
      .put("publicOrigin", origin ?: JSONObject.NULL)
      .put("access", access)
      .toString()
  }

  /**
   * Asks the door for its public origin and stores it, so a later run can fall
   * back to it when the door is not reachable directly.
   */
  suspend fun refreshPublicOrigin(context: Context, base: String, deviceId: String) {
    val resp = ChatSource.fetchText(base, "/door/whoami", deviceId) ?: return
    val pub = runCatching { JSONObject(resp).optString("publicOrigin") }.getOrNull().orEmpty()
    val editor = prefs(context).edit()
    // Only a plain https origin is stored.
    if (pub.matches(Regex("^https://[A-Za-z0-9.-]+$"))) editor.putString("publicOrigin", pub)
    else editor.remove("publicOrigin")
    editor.apply()
  }

  /** Path → size of every file the door already holds. */
  suspend fun fetchManifest(base: String, deviceId: String): HashMap<String, Long> {
    val resp = ChatSource.fetchText(base, "/door/backup/manifest", deviceId)
      ?: error("manifest not readable")
    val arr = JSONObject(resp).getJSONArray("files")
    // Twice the entry count keeps the map under the default 0.75 load factor without rehashing.
    val map = HashMap<String, Long>(arr.length() * 2)
    for (i in 0 until arr.length()) {
      val pair = arr.getJSONArray(i)
      map[pair.getString(0)] = pair.getLong(1)
    }
    return map
  }

  /**
   * Kick off a drain in the background. Returns false when a run is already
   * in progress.
   */
  fun startRun(context: Context, budgetMs: Long, hinted: Boolean, reason: String): Boolean {
    // The check and the launch share one lock, so two callers cannot both start a pass.
    synchronized(this) {
      if (backupJob?.isActive == true) return false
      val app = context.applicationContext
      backupJob = scope.launch { runBackup(app, budgetMs, hinted, reason) }
    }
    return true
  }

  // ---- the drain ----------------------------------------------------------------

  /** Starts the nightly pass when it is due and no pass is running. */
  fun maybeStartNightly(context: Context) {
    // Unlocked early exit. startRun checks again under the lock.
    if (backupJob?.isActive == true) return
    // A due time that was never stored reads as 0, so the first call starts a pass at once.
    if (System.currentTimeMillis() < prefs(context).getLong(K_NEXT_DUE, 0)) return
    startRun(context, BUDGET_MS, false, "night")
  }

  /** All pictures in MediaStore, newest first, keyed as "folder/name". */
  fun listPhotos(resolver: ContentResolver): ArrayList<PhotoEntry> {
    val projection = arrayOf("_id", "relative_path", "_display_name", "_size", "date_modified", "datetaken")
    val args = Bundle()
    args.putString("android:query-arg-sql-sort-order", "date_added DESC")
    val collection = MediaStore.Images.Media.getContentUri("external")
    val out = ArrayList<PhotoEntry>()
    resolver.query(collection, projection, args, null)?.use { cursor ->
      val idCol = cursor.getColumnIndexOrThrow("_id")
      val pathCol = cursor.getColumnIndexOrThrow("relative_path")
      val nameCol = cursor.getColumnIndexOrThrow("_display_name")
      val sizeCol = cursor.getColumnIndexOrThrow("_size")
      val modifiedCol = cursor.getColumnIndexOrThrow("date_modified")
      val takenCol = cursor.getColumnIndexOrThrow("datetaken")
      while (cursor.moveToNext()) {
        // Rows without a display name have no usable key and are skipped.
        val name = cursor.getString(nameCol)?.takeUnless { it.isBlank() } ?: continue
        // Strips the trailing slash, so "DCIM/Camera/" and "IMG_1.jpg" give
        // "DCIM/Camera/IMG_1.jpg". Rows with no relative path go under "Other".
        val folder = cursor.getString(pathCol)?.trimEnd('/')?.takeUnless { it.isBlank() } ?: "Other"
        // date_modified is in seconds, datetaken in milliseconds.
        val mtime = when {
          // For example, 1,700,000,000 s becomes 1,700,000,000,000 ms.
          !cursor.isNull(modifiedCol) -> cursor.getLong(modifiedCol) * 1000L
          !cursor.isNull(takenCol) -> cursor.getLong(takenCol)
          else -> 0L
        }
        out.add(
          PhotoEntry(
            ContentUris.withAppendedId(collection, cursor.getLong(idCol)),
            "$folder/$name",
            cursor.getLong(sizeCol),
            mtime,
          )
        )
      }
    }
    return out
  }

  suspend fun runBackup(context: Context, budgetMs: Long, hinted: Boolean, reason: String) {
    val started = System.currentTimeMillis()
    val status = JSONObject()
      .put("reason", reason)
      .put("startedAt", Instant.ofEpochMilli(started).toString())
      .put("budgetMinutes", budgetMs / 60_000)
      .put("uploaded", 0).put("bytes", 0L).put("failed", 0)
    currentStatus = status
    val deadline = started + budgetMs
    var stop = "done"

    val wake = (context.getSystemService(Context.POWER_SERVICE) as PowerManager)
      .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "jarvis:photo-backup")
      .apply { acquire(budgetMs + 5 * 60_000L) }

    try {
      // context must be the NodeApp application. startRun always passes applicationContext.
      val app = context as NodeApp
      val cfg = app.runtimeConfig
      val deviceId = cfg.deviceId() ?: error("not paired with a door")
      var reachable: String? = ChatSource.current.baseUrl.value
      if (reachable != null && !ChatSource.isReachable(reachable)) reachable = null
      if (reachable == null) reachable = ChatSource.firstReachable(cfg.doorAddresses.value)
      // The public origin is refreshed only when the door answered directly. The stored value is
      // the fallback.
      if (reachable != null) refreshPublicOrigin(context, reachable, deviceId)
      val base = reachable
        ?: prefs(context).getString("publicOrigin", null)
        ?: error("door not reachable and no public address known yet")
      status.put("route", if (reachable != null) "tailscale" else "public")

      val remote = fetchManifest(base, deviceId)
      val resolver = app.contentResolver

      val all = listPhotos(resolver)
      // Pictures the door lacks, or holds at a different size, are queued; a path the door holds
      // at the same size is skipped even if its content changed.
      val queued = all.filter { e -> remote[e.path] != e.size }
      status.put("phonePictures", all.size)
        .put("alreadyOnPi", all.size - queued.size)
        .put("pendingAtStart", queued.size)

      var done = 0; var bytes = 0L; var failed = 0
      for (entry in queued) {
        // The deadline is checked only before each file, so a file that starts just before it can
        // run past the budget.
        if (System.currentTimeMillis() >= deadline) { stop = "time budget used"; break }
        val size = try { uploadFile(resolver, base, deviceId, entry) } catch (e: Throwable) {
          status.put("lastError", "${entry.path}: ${e.message}")
          Log.w(TAG, "upload ${entry.path}: ${e.message}")
          -1L
        }
        if (size >= 0) { done++; bytes += size }
        else {
          failed++
          if (failed >= FAILURE_CAP && done == 0) {
            stop = "every upload failing"; break
          }
        }
        status.put("uploaded", done).put("bytes", bytes).put("failed", failed)
      }
      // This count includes both failed files and files left untried when the pass stopped.
      status.put("remaining", queued.size - done)
    } catch (e: Throwable) {
      stop = "error: ${e.message}"
      status.put("lastError", e.message ?: e.toString())
    } finally {
      wake.release()
      val now = System.currentTimeMillis()
      status.put("endedAt", Instant.ofEpochMilli(now).toString()).put("stop", stop)
      // "remaining" is written only after the loop finishes or breaks, so a run that threw reads
      // -1 here and never counts as caught up.
      val caughtUp = status.optInt("remaining", -1) == 0 && status.optInt("failed") == 0
      status.put("phase", if (caughtUp) "weekly" else "nightly")
      // Error-stopped runs leave the due time alone, so the next tick retries.
      if (!stop.startsWith("error")) {
        // Six extra days after a clean pass. A pass ending Monday 02:40 gives Tuesday 02:00 plus
        // six days, which is the next Monday at 02:00. Otherwise it is Tuesday 02:00.
        saveNextDue(context, nextDueMillis(now, if (caughtUp) 6L else 0L))
      }
      // The summary is stored even when the pass ended in an error.
      prefs(context).edit { putString(K_LAST_RUN, status.toString()) }
      currentStatus = null
      Log.i(TAG, "run ended: $status")
    }
  }

  /**
   * Uploads one picture to the door with a PUT and returns its size in bytes.
   * Throws when the file cannot be opened or the door answers with an error.
   */
  suspend fun uploadFile(resolver: ContentResolver, base: String, deviceId: String, e: PhotoEntry): Long {
    val fd = resolver.openFileDescriptor(e.uri, "r")
      ?: error("cannot open")
    // The descriptor is closed once the size is read. A negative statSize counts as a failed file.
    val size = fd.use { it.statSize }.takeIf { it >= 0 } ?: error("cannot open")
    // Streams straight from the ContentResolver.
    val body = PhotoRequestBody(size, resolver, e)
    val url = "$base/door/backup/file".toHttpUrl().newBuilder()
      .addQueryParameter("path", e.path)
      .addQueryParameter("mtime", e.mtime.toString())
      .build()
    val req = Request.Builder()
      .url(url)
      .header("X-Jarvis-Device", deviceId)
      .method("PUT", body)
      .build()
    val resp = httpClient.value.newCall(req).executeAsync()
    resp.use {
      // use closes the response on both the success and the error path.
      if (!it.isSuccessful) error("HTTP ${it.code}")
    }
    return size
  }
}
