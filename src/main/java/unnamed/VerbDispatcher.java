/*
 * Carries out one named device action from a verb and its JSON arguments: vibrating, queuing
 * speech, posting a notification, opening a screen or URL, playing remote audio, holding a timed
 * wake lock, or showing an unread-chat badge. dispatch switches on the verb, reads arguments
 * through stringArg or direct JsonPrimitive checks, and either acts and builds the reply with
 * resultOf or calls Failures.fail and returns null. Speech and playback run later, as runnables
 * posted to the handlers held by SpeechPlayback and PlaybackHandler. keepAwake shares the handler,
 * release runnable and wake-lock fields of WakeLockManager, so each call first undoes the previous
 * one.
 */
package unnamed;

import ai.openclaw.app.MainActivity;
import ai.openclaw.app.NodeApp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.PowerManager;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public abstract class VerbDispatcher {
    /**
     * The seven verb names that dispatch has a case for; dispatch does not read this set, and any
     * other name reaches its default branch and fails.
     */
    public static final Set<String> verbs = SetsKt.setOf(new String[]{"buzz", "say", "play", "notify", "open", "keepAwake", "badge"});

    /**
     * Builds a reply object from key/value pairs in the order given; with a repeated key, mapOf
     * keeps the value of the last pair.
     */
    public static JsonObject resultOf(Pair... entries) {
        return new JsonObject(MapsKt.mapOf(Arrays.copyOf(entries, entries.length)));
    }

    /**
     * Returns a JSON reply for a handled verb, or null right after Failures.fail when input is bad
     * or a device service is missing, so callers treat null as failure.
     */
    public static JsonObject dispatch(Context context, String verb, JsonObject args) {
        // Every branch uses the application context, not the one passed in, for system services,
        // notifications and starting the activity.
        Context applicationContext = context.getApplicationContext();
        switch (verb) {
            case "buzz": {
                JsonElement pattern = args.get("pattern");
                long[] timings;
                // A missing pattern, or one of type JsonNull, plays the user's saved pattern from
                // VibrationPatterns.
                if (pattern != null && !(pattern instanceof JsonNull)) {
                    List steps;
                    if (pattern.equals(JsonNull.INSTANCE)) {
                        steps = CollectionsKt.listOf(180L);
                    } else if (pattern instanceof JsonPrimitive) {
                        // A single number gives a one-step pattern. getLongOrNull is tried first;
                        // if it gives null or throws, the content is parsed as a double and
                        // truncated toward zero, so "250.9" becomes 250, and non-numeric text
                        // fails.
                        JsonPrimitive primitive = (JsonPrimitive) pattern;
                        Long parsedLong = null;
                        try {
                            parsedLong = JsonElementKt.getLongOrNull(primitive);
                        } catch (SerializationException e) {
                            // keep null, fall back to string parsing
                        }
                        long stepValue;
                        if (parsedLong != null) {
                            stepValue = parsedLong;
                        } else {
                            Double parsedDouble = StringsKt.toDoubleOrNull(primitive.getContent());
                            Long fromDouble;
                            if (parsedDouble != null) {
                                fromDouble = (long) parsedDouble.doubleValue();
                            } else {
                                fromDouble = null;
                            }
                            if (fromDouble == null) {
                                Failures.fail("buzz: pattern is not a number");
                                return null;
                            }
                            stepValue = fromDouble;
                        }
                        steps = CollectionsKt.listOf(stepValue);
                    } else {
                        // Objects and any other element type are rejected; only numbers and arrays
                        // can describe a pattern.
                        if (!(pattern instanceof JsonArray)) {
                            Failures.fail("buzz: pattern must be a number or a list");
                            return null;
                        }
                        Iterable elements = (Iterable) pattern;
                        ArrayList parsedSteps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(elements, 10));
                        // Each element must be a primitive that parses by the same
                        // long-then-double rule; one bad element fails the whole call instead of
                        // being skipped.
                        for (JsonElement element : (Iterable<JsonElement>) elements) {
                            JsonPrimitive elementPrimitive = element instanceof JsonPrimitive ? (JsonPrimitive) element : null;
                            if (elementPrimitive != null) {
                                Long step = null;
                                try {
                                    step = JsonElementKt.getLongOrNull(elementPrimitive);
                                } catch (SerializationException e) {
                                    // keep null, fall back to string parsing
                                }
                                if (step == null) {
                                    Double parsedDouble = StringsKt.toDoubleOrNull(elementPrimitive.getContent());
                                    if (parsedDouble != null) {
                                        step = (long) parsedDouble.doubleValue();
                                    }
                                }
                                if (step != null) {
                                    parsedSteps.add(step);
                                    continue;
                                }
                            }
                            Failures.fail("buzz: pattern holds a non-number");
                            return null;
                        }
                        steps = parsedSteps;
                    }
                    // The step count is checked before clamping, so 21 steps fail even when each
                    // one is short.
                    if (steps.isEmpty() || steps.size() > 20) {
                        Failures.fail("buzz: 1 to 20 steps");
                        return null;
                    }
                    // Each step is forced into 1..2000 ms, so 0 or a negative value becomes 1 and
                    // 5000 becomes 2000; the total below is taken after this clamping.
                    ArrayList clampedSteps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(steps, 10));
                    Iterator it = steps.iterator();
                    while (it.hasNext()) {
                        clampedSteps.add(Long.valueOf(RangesKt.coerceIn(((Number) it.next()).longValue(), 1L, 2000L)));
                    }
                    int size = clampedSteps.size();
                    int index = 0;
                    // After clamping, six steps of 5000 sum to 12000 and fail, while five steps of
                    // 2000 sum to exactly 10000 and pass.
                    long total = 0L;
                    while (index < size) {
                        Object step = clampedSteps.get(index);
                        index++;
                        total += ((Number) step).longValue();
                    }
                    if (total > 10000L) {
                        Failures.fail("buzz: longer than 10 s");
                        return null;
                    }
                    // the waveform starts with a zero-length pause
                    timings = CollectionsKt.toLongArray(CollectionsKt.plus(CollectionsKt.listOf(0L), clampedSteps));
                } else {
                    // The saved pattern gets the same leading zero but skips the step-count check,
                    // the 1..2000 clamp and the 10 s limit.
                    timings = CollectionsKt.toLongArray(CollectionsKt.plus(CollectionsKt.listOf(0L), VibrationPatterns.patterns.get(VibrationPatterns.selectedIndex(applicationContext)).timings));
                }
                // A missing VibratorManager or default vibrator fails the call before anything is
                // played.
                VibratorManager vibratorManager = applicationContext.getSystemService(VibratorManager.class);
                Vibrator vibrator = vibratorManager != null ? vibratorManager.getDefaultVibrator() : null;
                if (vibrator == null) {
                    Failures.fail("buzz: no vibrator");
                    return null;
                }
                // Length 2 means one step after the leading zero, played as a one-shot of
                // timings[1] ms; longer arrays go to createWaveform, which reads them as
                // alternating off and on durations, and repeat index -1 plays them once.
                if (timings.length == 2) {
                    vibrator.vibrate(VibrationEffect.createOneShot(timings[1], VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(VibrationEffect.createWaveform(timings, -1));
                }
                Pair buzzedEntry = new Pair("buzzed", JsonElementKt.JsonPrimitive(Boolean.TRUE));
                // The reported ms sums every entry, pauses included: pattern [100, 200, 300] gives
                // timings {0, 100, 200, 300} and ms 600.
                long totalMs = 0L;
                for (int i = 0; i < timings.length; i++) {
                    totalMs += timings[i];
                }
                return resultOf(buzzedEntry, new Pair("ms", JsonElementKt.JsonPrimitive(totalMs)));
            }
            case "say": {
                // A missing or non-string text becomes "", and text that is only whitespace is
                // empty after trimming, so both fail.
                String textArg = stringArg(args, "text");
                String trimmed = textArg != null ? StringsKt.trim(textArg).toString() : null;
                String text = trimmed == null ? "" : trimmed;
                if (text.length() <= 0) {
                    Failures.fail("say: text is required");
                    return null;
                }
                Object voiceValue = args.get("voice");
                JsonObject voice = voiceValue instanceof JsonObject ? (JsonObject) voiceValue : null;
                // Only the first 500 characters of the trimmed text are spoken.
                String truncated = StringsKt.take(text, 500);
                Object buzzValue = args.get("buzz");
                JsonPrimitive buzzPrimitive = buzzValue instanceof JsonPrimitive ? (JsonPrimitive) buzzValue : null;
                // buzz is on only when the value reads as boolean true; a missing key, a number or
                // other text leaves it off.
                Boolean buzzFlag = buzzPrimitive != null ? JsonElementKt.getBooleanOrNull(buzzPrimitive) : null;
                boolean buzz = buzzFlag != null && buzzFlag.booleanValue();
                Double speed = null;
                // voice.speed is read from the primitive's content as a double; text that does not
                // parse leaves speed null, the same as no speed.
                if (voice != null) {
                    JsonElement speedElement = voice.get("speed");
                    if (speedElement != null) {
                        JsonPrimitive speedPrimitive = speedElement instanceof JsonPrimitive ? (JsonPrimitive) speedElement : null;
                        if (speedPrimitive != null) {
                            speed = StringsKt.toDoubleOrNull(speedPrimitive.getContent());
                        }
                    }
                }
                String voiceName = voice != null ? stringArg(voice, "name") : null;
                // Pack effects stay on unless voice.fx is given as a boolean false.
                boolean useFx = true;
                if (voice != null) {
                    Object fxValue = voice.get("fx");
                    JsonPrimitive fxPrimitive = fxValue instanceof JsonPrimitive ? (JsonPrimitive) fxValue : null;
                    Boolean fxFlag = fxPrimitive != null ? JsonElementKt.getBooleanOrNull(fxPrimitive) : null;
                    if (fxFlag != null) {
                        useFx = fxFlag;
                    }
                }
                Context appContext = applicationContext.getApplicationContext();
                // voiceFx is the loaded pack only when one loaded and effects are on; otherwise it
                // is null and speech runs without the pack's effects.
                VoiceFx loadedFx = VoiceFxPackManager.loadVoiceFx(appContext);
                VoiceFx voiceFx = loadedFx != null && useFx ? loadedFx : null;
                SpeechSettings activeSettings;
                double playbackRate;
                // The pack's playback rate counts only when its effects are used; otherwise the
                // rate is 1.0.
                if (voiceFx != null && (activeSettings = voiceFx.speech) != null) {
                    playbackRate = activeSettings.playbackRate;
                } else {
                    playbackRate = 1.0;
                }
                double speedValue = 1.0;
                // A requested speed wins; if none was given, the pack's speed is used even with
                // effects off, since loadedFx is read here rather than voiceFx, and 1.0 is the
                // last fallback.
                if (speed == null) {
                    SpeechSettings loadedSettings;
                    if (loadedFx != null && (loadedSettings = loadedFx.speech) != null) {
                        speed = loadedSettings.speed;
                    }
                    if (speed != null) {
                        speedValue = speed;
                    }
                } else {
                    speedValue = speed;
                }
                // Speed 1.2 with a pack playback rate of 0.8 gives a speech rate of 1.5.
                float rate = (float) (speedValue / playbackRate);
                // The buzz is a fixed 180 ms one-shot; a missing vibrator sets outcome to null and
                // a thrown error is wrapped in FailureResult, and only an error
                // Results.exceptionOrNull returns is logged, so the say request goes on either
                // way.
                if (buzz) {
                    Object outcome = Unit.INSTANCE;
                    try {
                        VibratorManager vibratorManager = appContext.getSystemService(VibratorManager.class);
                        if (vibratorManager != null) {
                            Vibrator vibrator = vibratorManager.getDefaultVibrator();
                            if (vibrator != null) {
                                vibrator.vibrate(VibrationEffect.createOneShot(180L, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                outcome = null;
                            }
                        } else {
                            outcome = null;
                        }
                    } catch (Throwable th) {
                        outcome = new FailureResult(th);
                    }
                    Throwable failure = Results.exceptionOrNull(outcome);
                    if (failure != null) {
                        FormatUtils.logWarning("buzz failed: ", failure.getMessage(), "JarvisSay");
                    }
                }
                // The id is "say-" plus the millisecond clock and also names the WAV file in the
                // cache directory.
                String utteranceId = "say-" + System.currentTimeMillis();
                File file = new File(appContext.getCacheDir(), utteranceId + ".wav");
                // Speaking happens later on SpeechPlayback.handler, so the reply reports only that
                // it was queued.
                SpeechPlayback.handler.post(new SpeakRunnable(appContext, voiceName, rate, truncated, file, utteranceId, voiceFx));
                return resultOf(new Pair("queued", JsonElementKt.JsonPrimitive(Boolean.TRUE)));
            }
            case "notify": {
                // A non-string tap counts as absent, the same as a missing key.
                String tap = stringArg(args, "tap");
                Destination tapDestination = null;
                if (tap != null) {
                    // A tap value for which StringsKt.isBlank holds counts as no tap, and the notification
                    // gets no destination.
                    if (StringsKt.isBlank(tap)) {
                        tap = null;
                    }
                    if (tap != null) {
                        tapDestination = DestinationParser.parse(tap);
                    }
                }
                // The title falls back to "Jarvis" when it is missing or StringsKt.isBlank holds for it.
                String title = "Jarvis";
                String titleArg = stringArg(args, "title");
                if (titleArg != null && !StringsKt.isBlank(titleArg)) {
                    title = titleArg;
                }
                String body = stringArg(args, "body");
                // A missing body is sent as an empty string.
                Notifications.post(applicationContext, title, body == null ? "" : body, tapDestination, Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_AUTO_CANCEL);
                // posted reports Notifications.isEnabled at this moment, not a result returned by
                // the post call.
                return resultOf(new Pair("posted", JsonElementKt.JsonPrimitive(Notifications.isEnabled(applicationContext))));
            }
            case "open": {
                // The first of target, screen and url that is present as a string is used.
                String target = stringArg(args, "target");
                if (target == null && (target = stringArg(args, "screen")) == null) {
                    target = stringArg(args, "url");
                }
                Destination destination = DestinationParser.parse(target);
                String label;
                // label is the screen name or the URL and only feeds the text of the fallback
                // notification.
                if (destination instanceof ScreenDestination) {
                    label = ((ScreenDestination) destination).screen.name;
                } else {
                    if (!(destination instanceof UrlDestination)) {
                        a72.o();
                        return null;
                    }
                    label = ((UrlDestination) destination).url;
                }
                // A direct launch is tried only while AppGlobals.inForeground; otherwise a
                // notification is posted.
                if (AppGlobals.inForeground) {
                    Object outcome = Unit.INSTANCE;
                    try {
                        // Starting an activity from the application context needs
                        // FLAG_ACTIVITY_NEW_TASK; CLEAR_TOP with SINGLE_TOP lets a MainActivity
                        // already on top receive the intent instead of a new copy.
                        Intent intent = new Intent(applicationContext, MainActivity.class)
                                .setAction("ai.openclaw.app.action.JARVIS_OPEN").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        if (destination instanceof ScreenDestination) {
                            intent.putExtra("jarvis.open.screen", ((ScreenDestination) destination).screen.name);
                        } else {
                            if (!(destination instanceof UrlDestination)) {
                                throw new sj0(0);
                            }
                            intent.putExtra("jarvis.open.url", ((UrlDestination) destination).url);
                        }
                        applicationContext.startActivity(intent);
                    } catch (Throwable th) {
                        outcome = new FailureResult(th);
                    }
                    // Any throwable from building or starting the intent falls through to the
                    // notification below, as when the app is in the background.
                    if (!(outcome instanceof FailureResult)) {
                        return resultOf(new Pair("opened", JsonElementKt.JsonPrimitive(Boolean.TRUE)));
                    }
                }
                // The label is cut to 80 characters, so a long URL shows as "Tap to open " plus
                // its first 80 characters.
                Notifications.post(applicationContext, "Jarvis", "Tap to open " + StringsKt.take(label, 80), destination, Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_AUTO_CANCEL);
                return resultOf(new Pair("opened", JsonElementKt.JsonPrimitive(Boolean.FALSE)), new Pair("notified", JsonElementKt.JsonPrimitive(Boolean.TRUE)));
            }
            case "play": {
                String urlArg = stringArg(args, "url");
                // A missing or non-string url becomes an empty string before it is resolved.
                String url = StringsKt.trim(urlArg != null ? urlArg : "").toString();
                // Paths are resolved against the door in use. Null means no door is known,
                // so the path cannot be played.
                String resolvedUrl = DestinationParser.resolve(url, ChatSource.current.baseUrl.getValue());
                if (resolvedUrl == null) {
                    Failures.fail("play: no door for a path");
                    return null;
                }
                // The scheme must equal "http" or "https" exactly, so any other scheme fails.
                Uri uri = Uri.parse(resolvedUrl);
                if (!Intrinsics.areEqual(uri.getScheme(), "http") && !Intrinsics.areEqual(uri.getScheme(), "https")) {
                    Failures.fail("play: http(s) URL or door path only");
                    return null;
                }
                // The door is read again to decide where the device header may go.
                String door = ChatSource.current.baseUrl.getValue();
                Map headers = new LinkedHashMap<>();
                // the device header is only sent to the door itself
                if (door != null && UrlMatcher.matches(resolvedUrl, door)) {
                    Context applicationContext3 = applicationContext.getApplicationContext();
                    // The header is added only when the application object is a NodeApp with a
                    // device identity that has an id; without it playback still goes ahead with no
                    // headers.
                    NodeApp app = applicationContext3 instanceof NodeApp ? (NodeApp) applicationContext3 : null;
                    if (app != null) {
                        DeviceIdentity identity = app.deviceIdentity();
                        if (identity != null) {
                            String deviceId = identity.deviceId();
                            if (deviceId != null) {
                                headers.put("X-Jarvis-Device", deviceId);
                            }
                        }
                    }
                }
                // Playback starts later on PlaybackHandler.mainHandler, so playing only means the
                // request was posted.
                PlaybackHandler.mainHandler.post(new DispatchRunnable(applicationContext, uri, headers, 18));
                return resultOf(new Pair("playing", JsonElementKt.JsonPrimitive(Boolean.TRUE)));
            }
            case "keepAwake": {
                // minutes is parsed from the primitive's content as a double; a missing,
                // non-primitive or non-numeric value gives 0.
                Object minutesValue = args.get("minutes");
                JsonPrimitive minutesPrimitive = minutesValue instanceof JsonPrimitive ? (JsonPrimitive) minutesValue : null;
                double minutes;
                if (minutesPrimitive != null) {
                    Double parsed = StringsKt.toDoubleOrNull(minutesPrimitive.getContent());
                    minutes = parsed != null ? parsed : 0.0;
                } else {
                    minutes = 0.0;
                }
                // Minutes are clamped to 0..60 before conversion: 2.5 gives 150000 ms, 90 gives
                // 3600000 ms, and a negative value gives 0.
                long durationMs = (long) (RangesKt.coerceIn(minutes, 0.0, 60.0) * 60000.0);
                Handler mainHandler = WakeLockManager.mainHandler;
                DispatchTask releaseRunnable = WakeLockManager.releaseRunnable;
                // The pending release is cancelled and the current lock released first, so each
                // call replaces the previous one and a duration of 0 just switches it off.
                mainHandler.removeCallbacks(releaseRunnable);
                WakeLockManager.releaseWakeLock();
                if (durationMs <= 0L) {
                    return resultOf(new Pair("awake", JsonElementKt.JsonPrimitive(Boolean.FALSE)));
                }
                PowerManager.WakeLock wakeLock = applicationContext.getSystemService(PowerManager.class)
                        .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "jarvis:keepAwake");
                // Without reference counting one release frees the lock, and acquiring with a
                // timeout lets the system drop it after durationMs even if the scheduled release
                // never runs.
                wakeLock.setReferenceCounted(false);
                wakeLock.acquire(durationMs);
                WakeLockManager.wakeLock = wakeLock;
                // screen is true only while the app is in the foreground; then
                // WakeLockManager.pendingRelease is set and another task is posted to the same
                // handler.
                boolean screen = AppGlobals.inForeground;
                if (screen) {
                    WakeLockManager.pendingRelease = true;
                    mainHandler.post(new DispatchTask(7));
                }
                // The release runnable is scheduled for the same duration as the lock's own
                // timeout.
                mainHandler.postDelayed(releaseRunnable, durationMs);
                // The reported minutes come from the clamped duration, so asking for 90 reports
                // 60.0.
                return resultOf(new Pair("awake", JsonElementKt.JsonPrimitive(Boolean.TRUE)), new Pair("minutes", JsonElementKt.JsonPrimitive(durationMs / 60000.0)), new Pair("screen", JsonElementKt.JsonPrimitive(screen)));
            }
            case "badge": {
                Object countValue = args.get("count");
                JsonPrimitive countPrimitive = countValue instanceof JsonPrimitive ? (JsonPrimitive) countValue : null;
                Long count;
                // count must parse as an integer. Text or a value that makes getLongOrNull throw is
                // treated as missing.
                if (countPrimitive != null) {
                    try {
                        count = JsonElementKt.getLongOrNull(countPrimitive);
                    } catch (SerializationException e) {
                        count = null;
                    }
                } else {
                    count = null;
                }
                if (count == null) {
                    Failures.fail("badge: count is required");
                    return null;
                }
                Object titlesValue = args.get("titles");
                // Only primitive elements become titles, each cut to 80 characters; objects and
                // arrays are skipped rather than failing the call.
                JsonArray titlesArray = titlesValue instanceof JsonArray ? (JsonArray) titlesValue : null;
                Iterable titles;
                if (titlesArray != null) {
                    ArrayList collected = new ArrayList<>();
                    titles = collected;
                    for (JsonElement element : titlesArray) {
                        JsonPrimitive titlePrimitive = element instanceof JsonPrimitive ? (JsonPrimitive) element : null;
                        String content;
                        String titleItem;
                        if (titlePrimitive != null && (content = titlePrimitive.getContent()) != null) {
                            titleItem = StringsKt.take(content, 80);
                        } else {
                            titleItem = null;
                        }
                        if (titleItem != null) {
                            collected.add(titleItem);
                        }
                    }
                } else {
                    titles = null;
                }
                if (titles == null) {
                    titles = CollectionsKt.emptyList();
                }
                // The count is clamped to 0..999, so 5000 shows as 999 and -3 as 0, which removes
                // the badge.
                int badgeCount = RangesKt.coerceIn((int) count.longValue(), 0, 999);
                Context appContext = applicationContext.getApplicationContext();
                NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(appContext);
                // The app's channels are created before any post or cancel.
                Notifications.createChannels(appContext.getSystemService(NotificationManager.class));
                // A count of zero cancels the badge notification and reports 0 as shown.
                if (badgeCount <= 0) {
                    notificationManagerCompat.cancel(19010);
                    return BadgeResults.badgeResult(0, true);
                }
                // With notifications turned off nothing is posted and the reply reports the count
                // as not shown.
                if (!Notifications.isEnabled(appContext)) {
                    return BadgeResults.badgeResult(badgeCount, false);
                }
                NotificationManager notificationManager = appContext.getSystemService(NotificationManager.class);
                // The unread channel is created only once, at low importance with badge on and no
                // sound or vibration; a channel that already exists keeps its settings.
                if (notificationManager.getNotificationChannel("jarvis.unread") == null) {
                    NotificationChannel notificationChannel = new NotificationChannel("jarvis.unread", "Unread chats", NotificationManager.IMPORTANCE_LOW);
                    notificationChannel.setShowBadge(true);
                    notificationChannel.setSound(null, null);
                    notificationChannel.enableVibration(false);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                // One chat gives the singular summary; 3 gives "3 chats have a new answer".
                String summary = badgeCount == 1 ? "1 chat has a new answer" : badgeCount + " chats have a new answer";
                // Titles are trimmed and empty ones dropped, then at most six are joined with " ·
                // ": [" A ", "", "B"] gives "A · B", and no usable title falls back to a fixed
                // prompt.
                ArrayList trimmedTitles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(titles, 10));
                for (String titleItem : (Iterable<String>) titles) {
                    trimmedTitles.add(StringsKt.trim(titleItem).toString());
                }
                ArrayList nonEmpty = new ArrayList<>();
                int size = trimmedTitles.size();
                int index = 0;
                while (index < size) {
                    Object candidate = trimmedTitles.get(index);
                    index++;
                    if (((String) candidate).length() > 0) {
                        nonEmpty.add(candidate);
                    }
                }
                String description = CollectionsKt.joinToString(CollectionsKt.take(nonEmpty, 6), " \u00b7 ", "", "", -1, "...", null);
                if (description.length() == 0) {
                    description = "Open Jarvis to read it";
                }
                // The request code matches the notification id, and FLAG_UPDATE_CURRENT updates an
                // existing PendingIntent in place; FLAG_IMMUTABLE stops other apps from changing
                // the intent.
                PendingIntent contentIntent = PendingIntent.getActivity(appContext, 19010,
                        new Intent(appContext, MainActivity.class)
                                .setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // setNumber gives the launcher its badge count, and the silent, alert-once
                // settings keep repeated updates quiet.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, "jarvis.unread");
                builder.setSmallIcon(android.R.drawable.ic_dialog_info);
                builder.setContentTitle(summary);
                builder.setContentText(description);
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(description);
                builder.setStyle(bigTextStyle);
                builder.setNumber(badgeCount);
                builder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);
                builder.setCategory(NotificationCompat.CATEGORY_MESSAGE);
                builder.setOnlyAlertOnce(true);
                builder.setSilent(true);
                builder.setAutoCancel(true);
                builder.setContentIntent(contentIntent);
                Notification notification = builder.build();
                // notify can throw SecurityException when posting is not permitted; that case
                // reports the count as not shown instead of failing.
                try {
                    notificationManagerCompat.notify(19010, notification);
                    return BadgeResults.badgeResult(badgeCount, true);
                } catch (SecurityException e) {
                    return BadgeResults.badgeResult(badgeCount, false);
                }
            }
            // Only the first 40 characters of an unknown verb go into the failure message.
            default:
                Failures.fail("unknown verb " + StringsKt.take(verb, 40));
                return null;
        }
    }

    /**
     * Returns the primitive's text only when isString() holds for it. Objects, arrays and missing
     * keys give null.
     */
    public static String stringArg(JsonObject args, String key) {
        Object value = args.get(key);
        JsonPrimitive primitive = value instanceof JsonPrimitive ? (JsonPrimitive) value : null;
        // A JSON number such as 5 is not a string primitive, so it gives null even though its
        // content is "5".
        JsonPrimitive stringPrimitive = primitive != null && primitive.isString() ? primitive : null;
        if (stringPrimitive != null) {
            return stringPrimitive.getContent();
        }
        return null;
    }
}
