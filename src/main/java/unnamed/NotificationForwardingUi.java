/*
 * Builds the settings screen for notification forwarding and device capabilities, plus small
 * helpers for sizing and filling insertion-ordered maps. ForwardingSettingsContent collects the
 * view model's flows and remembers editable text copies, permission flags and result launchers. It
 * derives validity, save and summary values from them, then emits a full-size box holding a
 * scrolling list whose content object receives all of these values. getLaunchablePackages supplies
 * the app list for that list and is re-run when the blocked set changes; a resume callback also
 * gets the list's state holder. The composer's rememberedValue takes no key, so stored values are
 * matched by call order, and every pass must make the same sequence of remember and changed calls.
 */
package unnamed;

import ai.openclaw.app.node.DeviceNotificationListenerService;

import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Declared abstract and holds only static members, so callers use it as a namespace rather than
 * creating instances.
 */
public abstract class NotificationForwardingUi {
   /**
    * Renders a switch bound to checked and forwards toggles to onCheckedChange. $dirty packs a
    * change state per argument: bits 1-2 for checked (4 changed, 2 same) and bits 4-5 for the
    * callback (32 new instance, 16 same), ORed with the caller's $changed bits.
    */
   public static final void ToggleRow(boolean checked, MainAction onCheckedChange, ComposerHost $composer, int $changed) {
      $composer.startRestartGroup(-752455694);
      int $dirty = ($composer.changed(checked) ? 4 : 2) | $changed | ($composer.changedInstance(onCheckedChange) ? 32 : 16);
      // The second argument is false only when $dirty & 19 equals 18, that is, both arguments are
      // reported unchanged (2 and 16) and bit 0 is clear. Example: $changed 0 and nothing changed
      // gives 2|16 = 18, so the body can be skipped.
      if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
         // True when the callback bits (mask 112) read exactly 32, the value set when
         // changedInstance reports a different callback object, so the wrapper must be rebuilt
         // around the new one.
         boolean invalid = ($dirty & 112) == 32;
         Object callback = $composer.rememberedValue();
         // RememberSentinel.EMPTY marks a slot that has never been written, which happens on the
         // first pass. A rebuilt wrapper is stored back into the same slot so the next pass reads
         // it in the same order.
         if (invalid || callback == RememberSentinel.EMPTY) {
            callback = new ActionCallback(onCheckedChange, 1);
            $composer.updateRememberedValue(callback);
         }

         // $dirty & 14 hands the switch only the checked bits, so its own skip logic sees whether
         // checked changed.
         SwitchControl.render(checked, (Callback) callback, null, false, null, $composer, $dirty & 14, 124);
      } else {
         $composer.skipToGroupEnd();
      }

      // A non-null result means this group can be re-run on its own. The block captures the
      // original arguments and $changed so that a restart calls again with the same inputs.
      ScopeUpdate scopeUpdate = $composer.endRestartGroup();
      if (scopeUpdate != null) {
         scopeUpdate.block = new ConditionalContent(checked, onCheckedChange, $changed, 1);
      }
   }

   /**
    * Main settings screen. The view model's bits are 1-3 of $dirty: 4 means changed and 2 means
    * unchanged. When the caller sets bit 3 ($changed & 8), the object is compared with
    * changedInstance rather than changed.
    */
   public static final void ForwardingSettingsContent(NodeViewModel viewModel, ComposerHost $composer, int $changed) {
      $composer.startRestartGroup(666416625);
      int $dirty = $changed | ((($changed & 8) == 0 ? $composer.changed(viewModel) : $composer.changedInstance(viewModel)) ? 4 : 2);
      // Skippable only when $dirty & 3 equals 2, that is, the view model is reported unchanged and
      // bit 0 is clear; otherwise the whole body runs again.
      if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
         Context context = (Context) $composer.consume(AndroidLocals.LOCAL_CONTEXT);
         LifecycleHost lifecycleOwner = (LifecycleHost) $composer.consume(LifecycleLocals.LOCAL_OWNER);
         // Each flow becomes a state holder whose getValue reflects the latest emission. These
         // calls must stay in the same order on every pass, because each one takes composer slots.
         StateHolder instanceId$delegate = StateUtils.collectAsState(viewModel.instanceIdFlow, $composer);
         StateHolder displayName$delegate = StateUtils.collectAsState(viewModel.displayNameFlow, $composer);
         StateHolder cameraEnabled$delegate = StateUtils.collectAsState(viewModel.cameraEnabledFlow, $composer);
         StateHolder locationMode$delegate = StateUtils.collectAsState(viewModel.locationModeFlow, $composer);
         StateHolder locationPrecise$delegate = StateUtils.collectAsState(viewModel.locationPreciseFlow, $composer);
         StateHolder keepScreenOn$delegate = StateUtils.collectAsState(viewModel.keepScreenOnFlow, $composer);
         Object buzzPatternValue = $composer.rememberedValue();
         Object empty = RememberSentinel.EMPTY;
         if (buzzPatternValue == empty) {
            // Seeded once from the stored vibration index and not keyed on context, so later edits
            // live only in this state holder unless something writes back through it.
            buzzPatternValue = StateUtils.mutableStateOf(VibrationPatterns.selectedIndex(context));
            $composer.updateRememberedValue(buzzPatternValue);
         }

         StateHolder buzzPattern$delegate = (StateHolder) buzzPatternValue;
         StateHolder canvasDebugStatus$delegate = StateUtils.collectAsState(viewModel.canvasDebugStatusFlow, $composer);
         StateHolder forwardingEnabled$delegate = StateUtils.collectAsState(viewModel.forwardingEnabledFlow, $composer);
         StateHolder forwardingMode$delegate = StateUtils.collectAsState(viewModel.forwardingModeFlow, $composer);
         StateHolder forwardingPackages$delegate = StateUtils.collectAsState(viewModel.forwardingPackagesFlow, $composer);
         StateHolder quietHoursEnabled$delegate = StateUtils.collectAsState(viewModel.quietHoursEnabledFlow, $composer);
         ValueSource quietStart$delegate = StateUtils.collectAsState(viewModel.quietStartFlow, $composer);
         ValueSource quietEnd$delegate = StateUtils.collectAsState(viewModel.quietEndFlow, $composer);
         StateHolder maxEventsPerMinute$delegate = StateUtils.collectAsState(viewModel.maxEventsPerMinuteFlow, $composer);
         ValueSource sessionKey$delegate = StateUtils.collectAsState(viewModel.sessionKeyFlow, $composer);

         // Editable text copies of the collected values, reset whenever the source value changes.
         boolean quietStartChanged = $composer.changed((String) quietStart$delegate.getValue());
         Object quietStartValue = $composer.rememberedValue();
         if (quietStartChanged || quietStartValue == empty) {
            quietStartValue = StateUtils.mutableStateOf((String) quietStart$delegate.getValue());
            $composer.updateRememberedValue(quietStartValue);
         }

         StateHolder quietStartText = (StateHolder) quietStartValue;
         boolean quietEndChanged = $composer.changed((String) quietEnd$delegate.getValue());
         Object quietEndValue = $composer.rememberedValue();
         if (quietEndChanged || quietEndValue == empty) {
            quietEndValue = StateUtils.mutableStateOf((String) quietEnd$delegate.getValue());
            $composer.updateRememberedValue(quietEndValue);
         }

         StateHolder quietEndText = (StateHolder) quietEndValue;
         // Keyed on the integer value. The editable copy holds its decimal string, so 30 becomes
         // "30", and a new flow value replaces whatever the user had typed.
         boolean maxEventsChanged = $composer.changed(((Number) maxEventsPerMinute$delegate.getValue()).intValue());
         Object maxEventsValue = $composer.rememberedValue();
         if (maxEventsChanged || maxEventsValue == empty) {
            maxEventsValue = StateUtils.mutableStateOf(String.valueOf(((Number) maxEventsPerMinute$delegate.getValue()).intValue()));
            $composer.updateRememberedValue(maxEventsValue);
         }

         StateHolder maxEventsText = (StateHolder) maxEventsValue;
         boolean sessionKeyChanged = $composer.changed((String) sessionKey$delegate.getValue());
         Object sessionKeyValue = $composer.rememberedValue();
         if (sessionKeyChanged || sessionKeyValue == empty) {
            String value = (String) sessionKey$delegate.getValue();
            // A null stored session key shows as an empty field rather than the text "null".
            sessionKeyValue = StateUtils.mutableStateOf(value == null ? "" : value);
            $composer.updateRememberedValue(sessionKeyValue);
         }

         StateHolder sessionKeyText = (StateHolder) sessionKeyValue;
         boolean quietStartTextChanged = $composer.changed((String) quietStartText.getValue());
         Object normalizedQuietStart = $composer.rememberedValue();
         if (quietStartTextChanged || normalizedQuietStart == empty) {
            // Normalization is memoized on the raw field text. A null result counts as not parsed:
            // it makes bothParsed false, and the comparison below falls back to the trimmed raw
            // text.
            normalizedQuietStart = InputNormalizer.normalize((String) quietStartText.getValue());
            $composer.updateRememberedValue(normalizedQuietStart);
         }

         String parsedQuietStart = (String) normalizedQuietStart;
         boolean quietEndTextChanged = $composer.changed((String) quietEndText.getValue());
         Object normalizedQuietEnd = $composer.rememberedValue();
         if (quietEndTextChanged || normalizedQuietEnd == empty) {
            normalizedQuietEnd = InputNormalizer.normalize((String) quietEndText.getValue());
            $composer.updateRememberedValue(normalizedQuietEnd);
         }

         String parsedQuietEnd = (String) normalizedQuietEnd;
         // Both quiet-hour fields must normalize to non-null values. bothParsed gates inputsValid
         // and canSave.
         boolean bothParsed = parsedQuietStart != null && parsedQuietEnd != null;
         FilterMode mode = (FilterMode) forwardingMode$delegate.getValue();
         Set selectedPackages = (Set) forwardingPackages$delegate.getValue();
         boolean modeChanged = $composer.changed(mode.ordinal());
         // The single | makes both changed calls run on every pass whatever the first returns,
         // which keeps the composer's slot sequence the same each time.
         boolean summaryInvalid = $composer.changed(selectedPackages) | modeChanged;
         Object summary = $composer.rememberedValue();
         if (summaryInvalid || summary == empty) {
            // Ordinal 0 produces the allowlist texts and ordinal 1 the blocklist texts; the
            // summary is cached until the mode or the selected set changes.
            int ordinal = ((FilterMode) forwardingMode$delegate.getValue()).ordinal();
            if (ordinal != 0) {
               if (ordinal != 1) {
                  // Any other ordinal goes to Errors.unreachable and the method returns
                  // immediately.
                  Errors.unreachable();
                  return;
               }

               // An empty blocklist selection gets the fixed sentence. Otherwise the text is built
               // from the set size and the two fragments, for example a size of 3 with "Selected:
               // " and " app(s) blocked.".
               summary = ((Set) forwardingPackages$delegate.getValue()).isEmpty()
                  ? "Selected: none \u2014 blocklist mode forwards all apps except OpenClaw."
                  : Texts.join(((Set) forwardingPackages$delegate.getValue()).size(), "Selected: ", " app(s) blocked.");
            } else if (((Set) forwardingPackages$delegate.getValue()).isEmpty()) {
               summary = "Selected: none \u2014 allowlist mode forwards nothing until you add apps.";
            } else {
               summary = Texts.join(((Set) forwardingPackages$delegate.getValue()).size(), "Selected: ", " app(s) allowed.");
            }

            $composer.updateRememberedValue(summary);
         }

         String selectionSummary = (String) summary;
         // inputsValid does not require a difference from the stored values, unlike canSave below.
         // It only needs forwarding on and both fields parsed.
         boolean inputsValid = (Boolean) forwardingEnabled$delegate.getValue() && bothParsed;
         // Compares each stored value with the parsed text, or with the trimmed raw text when
         // parsing failed. Example: stored start "22:00" with a field that normalizes to "22:00",
         // and an unchanged end, gives false, so canSave stays false.
         boolean inputsChanged = !(Equality.areEqual(
               (String) quietStart$delegate.getValue(),
               parsedQuietStart == null ? TextOps.trim((String) quietStartText.getValue()).toString() : parsedQuietStart
            )
            && Equality.areEqual(
               (String) quietEnd$delegate.getValue(),
               parsedQuietEnd == null ? TextOps.trim((String) quietEndText.getValue()).toString() : parsedQuietEnd
            ));
         // Saving needs all of these: the flag from forwardingEnabled$delegate, both fields parsed,
         // and at least one field different from the stored value.
         boolean canSave = (Boolean) forwardingEnabled$delegate.getValue() && bothParsed && inputsChanged;
         // The list scroll state is remembered across passes and passed to the column at the end.
         ListState listState = ListStates.rememberState($composer);
         Object deviceNameValue = $composer.rememberedValue();
         if (deviceNameValue == empty) {
            // Joins the non-null manufacturer and model with a space and trims the result. If both
            // are null or blank the result is empty and "Android" is used instead; if only MODEL
            // is null, the manufacturer alone remains.
            String trimmedName = TextOps.trim(
                  CollectionOps.joinToString(ArrayOps.filterNotNull(new String[]{Build.MANUFACTURER, Build.MODEL}), " ", null, null, null, 62)
               )
               .toString();
            deviceNameValue = trimmedName;
            if (trimmedName.length() == 0) {
               deviceNameValue = "Android";
            }

            $composer.updateRememberedValue(deviceNameValue);
         }

         String deviceName = (String) deviceNameValue;
         Object appVersionValue = $composer.rememberedValue();
         if (appVersionValue == empty) {
            // The literal build label is trimmed once and cached. An empty result would fall back
            // to "dev".
            String trimmedVersion = TextOps.trim("2026.4.27-jarvis").toString();
            appVersionValue = trimmedVersion;
            if (trimmedVersion.length() == 0) {
               appVersionValue = "dev";
            }

            $composer.updateRememberedValue(appVersionValue);
         }

         String appVersion = (String) appVersionValue;
         boolean contextChangedForAvailable = $composer.changed(context);
         Object roleAvailableValue = $composer.rememberedValue();
         if (contextChangedForAvailable || roleAvailableValue == empty) {
            // Whether the assistant role exists on this device is re-read only when the context
            // object changes. The same state holder is later handed to the role launcher callback
            // and to the resume refresh.
            roleAvailableValue = StateUtils.mutableStateOf(context.getSystemService(RoleManager.class).isRoleAvailable("android.app.role.ASSISTANT"));
            $composer.updateRememberedValue(roleAvailableValue);
         }

         StateHolder assistantRoleAvailable = (StateHolder) roleAvailableValue;
         boolean contextChangedForHeld = $composer.changed(context);
         Object roleHeldValue = $composer.rememberedValue();
         if (contextChangedForHeld || roleHeldValue == empty) {
            // The state holder records whether this app currently holds the assistant role,
            // re-read on a context change. It is shared with the role launcher callback and the
            // resume refresh, which receive the same object.
            roleHeldValue = StateUtils.mutableStateOf(context.getSystemService(RoleManager.class).isRoleHeld("android.app.role.ASSISTANT"));
            $composer.updateRememberedValue(roleHeldValue);
         }

         StateHolder assistantRoleHeld = (StateHolder) roleHeldValue;
         // Explicit list-item colours: a transparent container, theme text colour for the headline
         // and secondary text colour for supporting, trailing and leading. otherColor starts as
         // ColorTokens.UNSPECIFIED.
         long containerColor = ColorTokens.TRANSPARENT;
         long headlineColor = TypeTokens.textColor($composer);
         long supportingColor = TypeTokens.secondaryTextColor($composer);
         long trailingColor = TypeTokens.secondaryTextColor($composer);
         long leadingColor = TypeTokens.secondaryTextColor($composer);
         long otherColor = ColorTokens.UNSPECIFIED;
         ColorPalette palette = (ColorPalette) $composer.consume(PaletteLocals.LOCAL);
         // Defaults are built once per palette and stored on it, so later passes and other screens
         // using the same palette reuse the cached ItemColors.
         ItemColors defaults = palette.cachedItemColors;
         if (defaults == null) {
            long container = PaletteLocals.fromToken(palette, ItemColorTokens.CONTAINER);
            long headline = PaletteLocals.fromToken(palette, ItemColorTokens.HEADLINE);
            long leadingIcon = PaletteLocals.fromToken(palette, ItemColorTokens.LEADING_ICON);
            long overline = PaletteLocals.fromToken(palette, ItemColorTokens.OVERLINE);
            long supportingText = PaletteLocals.fromToken(palette, ItemColorTokens.SUPPORTING_TEXT);
            long trailingIcon = PaletteLocals.fromToken(palette, ItemColorTokens.TRAILING_ICON);
            long disabledHeadlineBase = PaletteLocals.fromToken(palette, ItemColorTokens.DISABLED_HEADLINE);
            // Each disabled colour is its base token colour with that token's opacity applied
            // through withAlpha.
            long disabledHeadline = ColorTokens.withAlpha(ItemColorTokens.DISABLED_HEADLINE_OPACITY, disabledHeadlineBase);
            long disabledLeadingBase = PaletteLocals.fromToken(palette, ItemColorTokens.DISABLED_LEADING_ICON);
            long disabledLeading = ColorTokens.withAlpha(ItemColorTokens.DISABLED_LEADING_ICON_OPACITY, disabledLeadingBase);
            long disabledTrailingBase = PaletteLocals.fromToken(palette, ItemColorTokens.DISABLED_TRAILING_ICON);
            long disabledTrailing = ColorTokens.withAlpha(ItemColorTokens.DISABLED_TRAILING_ICON_OPACITY, disabledTrailingBase);
            defaults = new ItemColors(
               container, headline, leadingIcon, overline, supportingText, trailingIcon, disabledHeadline, disabledLeading, disabledTrailing
            );
            palette.cachedItemColors = defaults;
         }

         // 16L is the packed value of an unspecified colour; such entries fall back to the palette defaults.
         long resolvedContainer = containerColor != 16L ? containerColor : defaults.containerColor;
         long resolvedHeadline = headlineColor != 16L ? headlineColor : defaults.headlineColor;
         long resolvedLeading = leadingColor != 16L ? leadingColor : defaults.leadingIconColor;
         // When otherColor is not 16L, that one colour overrides the overline and all three
         // disabled colours at once. Otherwise each of those falls back to its own default.
         boolean otherSpecified = otherColor != 16L;
         long resolvedOverline;
         if (otherSpecified) {
            resolvedOverline = otherColor;
         } else {
            resolvedOverline = defaults.overlineColor;
         }

         long resolvedSupporting = supportingColor != 16L ? supportingColor : defaults.supportingTextColor;
         long resolvedTrailing = trailingColor != 16L ? trailingColor : defaults.trailingIconColor;
         long resolvedDisabledHeadline = otherSpecified ? otherColor : defaults.disabledHeadlineColor;
         long resolvedDisabledLeading = otherSpecified ? otherColor : defaults.disabledLeadingIconColor;
         long resolvedDisabledTrailing = otherSpecified ? otherColor : defaults.disabledTrailingIconColor;
         // A new ItemColors is built on every pass. It is among the keys that decide whether the
         // list content object is rebuilt.
         ItemColors itemColors = new ItemColors(
            resolvedContainer,
            resolvedHeadline,
            resolvedLeading,
            resolvedOverline,
            resolvedSupporting,
            resolvedTrailing,
            resolvedDisabledHeadline,
            resolvedDisabledLeading,
            resolvedDisabledTrailing
         );
         ChannelState cameraContract = new ChannelState(false);
         // $dirty & 14 isolates the view-model bits. A value of 4 means changed, or, when bit 3 is
         // set, changedInstance decides. The same test is repeated below for every callback that
         // captures the view model.
         int viewModelBits = $dirty & 14;
         boolean viewModelChanged = viewModelBits == 4 || ($dirty & 8) != 0 && $composer.changedInstance(viewModel);
         Object cameraCallback = $composer.rememberedValue();
         if (viewModelChanged || cameraCallback == empty) {
            // The camera result handler captures the view model and is rebuilt only when the view
            // model changes, so the launcher always reports to the current one.
            cameraCallback = new ViewModelLambda(viewModel, 4);
            $composer.updateRememberedValue(cameraCallback);
         }

         ChannelEffect cameraPermissionLauncher = ActivityResults.rememberLauncher(cameraContract, (Callback) cameraCallback, $composer, 0);
         Object locationPendingValue = $composer.rememberedValue();
         if (locationPendingValue == empty) {
            // Both location flags start false and are remembered once. The location result handler
            // and the list content hold the same two objects, so writes made in one are seen by
            // the other.
            locationPendingValue = StateUtils.mutableStateOf(Boolean.FALSE);
            $composer.updateRememberedValue(locationPendingValue);
         }

         StateHolder locationPending = (StateHolder) locationPendingValue;
         Object awaitingPreciseValue = $composer.rememberedValue();
         if (awaitingPreciseValue == empty) {
            awaitingPreciseValue = StateUtils.mutableStateOf(Boolean.FALSE);
            $composer.updateRememberedValue(awaitingPreciseValue);
         }

         StateHolder awaitingPrecise = (StateHolder) awaitingPreciseValue;
         ChannelState locationContract = new ChannelState(false);
         boolean locationCallbackChanged = viewModelBits == 4 || ($dirty & 8) != 0 && $composer.changedInstance(viewModel);
         Object locationCallback = $composer.rememberedValue();
         if (locationCallbackChanged || locationCallback == empty) {
            locationCallback = new LauncherResultLambda(viewModel, awaitingPrecise, locationPending, 1);
            $composer.updateRememberedValue(locationCallback);
         }

         ChannelEffect locationPermissionLauncher = ActivityResults.rememberLauncher(locationContract, (Callback) locationCallback, $composer, 0);
         Object audioGrantedValue = $composer.rememberedValue();
         if (audioGrantedValue == empty) {
            // 0 is PackageManager.PERMISSION_GRANTED. The flag is a snapshot taken at first
            // composition and is also handed to the resume refresh and to its launcher's handler.
            audioGrantedValue = StateUtils.mutableStateOf(Permissions.check(context, "android.permission.RECORD_AUDIO") == 0);
            $composer.updateRememberedValue(audioGrantedValue);
         }

         StateHolder audioGranted = (StateHolder) audioGrantedValue;
         ChannelState audioContract = new ChannelState(2);
         Object audioCallback = $composer.rememberedValue();
         if (audioCallback == empty) {
            // Not keyed on anything: audioGranted is itself remembered once, so the same holder
            // object is valid for the screen's lifetime.
            audioCallback = new StateLambda(audioGranted, 14);
            $composer.updateRememberedValue(audioCallback);
         }

         ChannelEffect audioPermissionLauncher = ActivityResults.rememberLauncher(audioContract, (Callback) audioCallback, $composer, 48);
         Object telephonyValue = $composer.rememberedValue();
         if (telephonyValue == empty) {
            PackageManager packageManager = context.getPackageManager();
            // A null package manager counts as no telephony. The result is cached once and never
            // re-read.
            telephonyValue = packageManager != null && packageManager.hasSystemFeature("android.hardware.telephony");
            $composer.updateRememberedValue(telephonyValue);
         }

         boolean hasTelephony = (Boolean) telephonyValue;
         Object enabledByDefaultValue = $composer.rememberedValue();
         if (enabledByDefaultValue == empty) {
            // Remembered once as true and never changed in the shown code, so the list content
            // always receives true for this flag.
            enabledByDefaultValue = Boolean.TRUE;
            $composer.updateRememberedValue(enabledByDefaultValue);
         }

         boolean enabledByDefault = (Boolean) enabledByDefaultValue;
         int sdkInt = Build.VERSION.SDK_INT;
         // From SDK 33 onward image access uses READ_MEDIA_IMAGES; older releases use
         // READ_EXTERNAL_STORAGE. Example: SDK 34 checks READ_MEDIA_IMAGES and SDK 32 checks
         // READ_EXTERNAL_STORAGE. The chosen name is also passed to the refresh callback.
         String mediaPermission = sdkInt >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
         boolean contextChangedForSensors = $composer.changed(context);
         Object sensorsValue = $composer.rememberedValue();
         if (contextChangedForSensors || sensorsValue == empty) {
            SensorManager sensorManager = context.getSystemService(SensorManager.class);
            // True if either an accelerometer or a step counter exists. A missing SensorManager
            // gives false.
            sensorsValue = sensorManager != null
               && (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null || sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null);
            $composer.updateRememberedValue(sensorsValue);
         }

         boolean hasSensors = (Boolean) sensorsValue;
         Object notificationsGrantedValue = $composer.rememberedValue();
         if (notificationsGrantedValue == empty) {
            // POST_NOTIFICATIONS is a runtime permission only from SDK 33, so older devices are
            // treated as already granted.
            notificationsGrantedValue = StateUtils.mutableStateOf(sdkInt < 33 || Permissions.check(context, "android.permission.POST_NOTIFICATIONS") == 0);
            $composer.updateRememberedValue(notificationsGrantedValue);
         }

         StateHolder notificationsGranted = (StateHolder) notificationsGrantedValue;
         ChannelState notificationsContract = new ChannelState(2);
         Object notificationsCallback = $composer.rememberedValue();
         if (notificationsCallback == empty) {
            notificationsCallback = new StateLambda(notificationsGranted, 15);
            $composer.updateRememberedValue(notificationsCallback);
         }

         ChannelEffect notificationPermissionLauncher = ActivityResults.rememberLauncher(notificationsContract, (Callback) notificationsCallback, $composer, 48);
         Object listenerEnabledValue = $composer.rememberedValue();
         if (listenerEnabledValue == empty) {
            DeviceNotificationListenerService service = DeviceNotificationListenerService.instance;
            // Notification listener access is read once here and later kept current through the
            // resume refresh, which receives this holder.
            listenerEnabledValue = StateUtils.mutableStateOf(NotificationListenerAccess.isAccessGranted(context));
            $composer.updateRememberedValue(listenerEnabledValue);
         }

         StateHolder listenerEnabled = (StateHolder) listenerEnabledValue;
         boolean forwardingActive;
         // Forwarding counts as active only when the setting is on and listener access is granted.
         // Either one missing dims the related content to 0.6 alpha.
         if ((Boolean) forwardingEnabled$delegate.getValue() && (Boolean) listenerEnabled.getValue()) {
            forwardingActive = true;
         } else {
            forwardingActive = false;
         }

         float localContentAlpha = forwardingActive ? 1.0F : 0.6F;
         Object packagesExpandedValue = $composer.rememberedValue();
         if (packagesExpandedValue == empty) {
            packagesExpandedValue = StateUtils.mutableStateOf(Boolean.FALSE);
            $composer.updateRememberedValue(packagesExpandedValue);
         }

         StateHolder blockedPkgsExpanded = (StateHolder) packagesExpandedValue;
         Object packagesSearchValue = $composer.rememberedValue();
         if (packagesSearchValue == empty) {
            packagesSearchValue = StateUtils.mutableStateOf("");
            $composer.updateRememberedValue(packagesSearchValue);
         }

         StateHolder blockedPkgsSearch = (StateHolder) packagesSearchValue;
         Object searchFocusedValue = $composer.rememberedValue();
         if (searchFocusedValue == empty) {
            searchFocusedValue = StateUtils.mutableStateOf(Boolean.FALSE);
            $composer.updateRememberedValue(searchFocusedValue);
         }

         StateHolder blockedPkgsSearchFocused = (StateHolder) searchFocusedValue;
         Set blockedPackages = (Set) forwardingPackages$delegate.getValue();
         // The launchable list includes the blocked set, so it is rebuilt whenever that set or the
         // context changes. The | again keeps both changed calls running on every pass.
         boolean packagesInvalid = $composer.changed(context) | $composer.changed(blockedPackages);
         Object launchableValue = $composer.rememberedValue();
         if (packagesInvalid || launchableValue == empty) {
            launchableValue = StateUtils.mutableStateOf(getLaunchablePackages(context, (Set) forwardingPackages$delegate.getValue()));
            $composer.updateRememberedValue(launchableValue);
         }

         StateHolder launchablePackages = (StateHolder) launchableValue;
         Object mediaGrantedValue = $composer.rememberedValue();
         if (mediaGrantedValue == empty) {
            mediaGrantedValue = StateUtils.mutableStateOf(Permissions.check(context, mediaPermission) == 0);
            $composer.updateRememberedValue(mediaGrantedValue);
         }

         StateHolder mediaGranted = (StateHolder) mediaGrantedValue;
         ChannelState mediaContract = new ChannelState(2);
         Object mediaCallback = $composer.rememberedValue();
         if (mediaCallback == empty) {
            mediaCallback = new StateLambda(mediaGranted, 16);
            $composer.updateRememberedValue(mediaCallback);
         }

         ChannelEffect mediaPermissionLauncher = ActivityResults.rememberLauncher(mediaContract, (Callback) mediaCallback, $composer, 48);
         Object contactsGrantedValue = $composer.rememberedValue();
         if (contactsGrantedValue == empty) {
            contactsGrantedValue = StateUtils.mutableStateOf(
               Permissions.check(context, "android.permission.READ_CONTACTS") == 0
                  && Permissions.check(context, "android.permission.WRITE_CONTACTS") == 0
            );
            $composer.updateRememberedValue(contactsGrantedValue);
         }

         StateHolder contactsGranted = (StateHolder) contactsGrantedValue;
         ChannelState contactsContract = new ChannelState(false);
         Object contactsCallback = $composer.rememberedValue();
         if (contactsCallback == empty) {
            contactsCallback = new StateLambda(contactsGranted, 17);
            $composer.updateRememberedValue(contactsCallback);
         }

         ChannelEffect contactsPermissionLauncher = ActivityResults.rememberLauncher(contactsContract, (Callback) contactsCallback, $composer, 48);
         Object calendarGrantedValue = $composer.rememberedValue();
         if (calendarGrantedValue == empty) {
            calendarGrantedValue = StateUtils.mutableStateOf(
               Permissions.check(context, "android.permission.READ_CALENDAR") == 0
                  && Permissions.check(context, "android.permission.WRITE_CALENDAR") == 0
            );
            $composer.updateRememberedValue(calendarGrantedValue);
         }

         StateHolder calendarGranted = (StateHolder) calendarGrantedValue;
         ChannelState calendarContract = new ChannelState(false);
         Object calendarCallback = $composer.rememberedValue();
         if (calendarCallback == empty) {
            calendarCallback = new StateLambda(calendarGranted, 18);
            $composer.updateRememberedValue(calendarCallback);
         }

         ChannelEffect calendarPermissionLauncher = ActivityResults.rememberLauncher(calendarContract, (Callback) calendarCallback, $composer, 48);
         Object callLogGrantedValue = $composer.rememberedValue();
         if (callLogGrantedValue == empty) {
            callLogGrantedValue = StateUtils.mutableStateOf(Permissions.check(context, "android.permission.READ_CALL_LOG") == 0);
            $composer.updateRememberedValue(callLogGrantedValue);
         }

         StateHolder callLogGranted = (StateHolder) callLogGrantedValue;
         ChannelState callLogContract = new ChannelState(2);
         Object callLogCallback = $composer.rememberedValue();
         if (callLogCallback == empty) {
            callLogCallback = new StateLambda(callLogGranted, 19);
            $composer.updateRememberedValue(callLogCallback);
         }

         ChannelEffect callLogPermissionLauncher = ActivityResults.rememberLauncher(callLogContract, (Callback) callLogCallback, $composer, 48);
         Object activityGrantedValue = $composer.rememberedValue();
         if (activityGrantedValue == empty) {
            activityGrantedValue = StateUtils.mutableStateOf(Permissions.check(context, "android.permission.ACTIVITY_RECOGNITION") == 0);
            $composer.updateRememberedValue(activityGrantedValue);
         }

         StateHolder activityGranted = (StateHolder) activityGrantedValue;
         ChannelState activityContract = new ChannelState(2);
         Object activityCallback = $composer.rememberedValue();
         if (activityCallback == empty) {
            activityCallback = new StateLambda(activityGranted, 20);
            $composer.updateRememberedValue(activityCallback);
         }

         ChannelEffect activityPermissionLauncher = ActivityResults.rememberLauncher(activityContract, (Callback) activityCallback, $composer, 48);
         Object smsGrantedValue = $composer.rememberedValue();
         if (smsGrantedValue == empty) {
            smsGrantedValue = StateUtils.mutableStateOf(
               Permissions.check(context, "android.permission.SEND_SMS") == 0
                  || Permissions.check(context, "android.permission.READ_SMS") == 0
            );
            $composer.updateRememberedValue(smsGrantedValue);
         }

         StateHolder smsGranted = (StateHolder) smsGrantedValue;
         ChannelState smsContract = new ChannelState(false);
         // The SMS handler captures context, view model and the SMS flag, so it is rebuilt when
         // either the context or the view model changes.
         boolean smsCallbackChanged = $composer.changedInstance(context)
            | (viewModelBits == 4 || ($dirty & 8) != 0 && $composer.changedInstance(viewModel));
         Object smsCallback = $composer.rememberedValue();
         if (smsCallbackChanged || smsCallback == empty) {
            smsCallback = new PermissionLambda(context, viewModel, smsGranted, 14);
            $composer.updateRememberedValue(smsCallback);
         }

         ChannelEffect smsPermissionLauncher = ActivityResults.rememberLauncher(smsContract, (Callback) smsCallback, $composer, 0);
         ChannelState roleContract = new ChannelState(3);
         // The role handler captures context and both role holders, and is rebuilt if any of them
         // changes.
         boolean roleCallbackChanged = $composer.changed(assistantRoleAvailable) | $composer.changedInstance(context) | $composer.changed(assistantRoleHeld);
         Object roleCallback = $composer.rememberedValue();
         if (roleCallbackChanged || roleCallback == empty) {
            roleCallback = new PermissionLambda(context, assistantRoleAvailable, assistantRoleHeld, 15);
            $composer.updateRememberedValue(roleCallback);
         }

         ChannelEffect assistantRoleLauncher = ActivityResults.rememberLauncher(roleContract, (Callback) roleCallback, $composer, 0);
         Object storageManagerValue = $composer.rememberedValue();
         if (storageManagerValue == empty) {
            // These two flags are snapshots taken at first composition: all-files access and the
            // ability to request package installs. Both are handed to the resume refresh below.
            storageManagerValue = StateUtils.mutableStateOf(Environment.isExternalStorageManager());
            $composer.updateRememberedValue(storageManagerValue);
         }

         StateHolder storageManager = (StateHolder) storageManagerValue;
         Object installPackagesValue = $composer.rememberedValue();
         if (installPackagesValue == empty) {
            installPackagesValue = StateUtils.mutableStateOf(context.getPackageManager().canRequestPackageInstalls());
            $composer.updateRememberedValue(installPackagesValue);
         }

         StateHolder canInstallPackages = (StateHolder) installPackagesValue;
         // The refresh callback captures all of these values. Any change in one rebuilds it, so a
         // resume never refreshes stale holders or an old lifecycle owner.
         boolean refreshChanged = $composer.changedInstance(context)
            | $composer.changed(launchablePackages)
            | $composer.changed(forwardingPackages$delegate)
            | $composer.changed(mediaPermission)
            | $composer.changed(assistantRoleAvailable)
            | $composer.changed(assistantRoleHeld)
            | $composer.changedInstance(lifecycleOwner);
         Object refreshCallback = $composer.rememberedValue();
         if (refreshChanged || refreshCallback == empty) {
            // Re-reads permission and package state whenever the screen resumes.
            refreshCallback = new ResumeRefresh(
               lifecycleOwner,
               context,
               mediaPermission,
               storageManager,
               canInstallPackages,
               audioGranted,
               notificationsGranted,
               listenerEnabled,
               forwardingPackages$delegate,
               launchablePackages,
               mediaGranted,
               contactsGranted,
               calendarGranted,
               callLogGranted,
               activityGranted,
               smsGranted,
               assistantRoleAvailable,
               assistantRoleHeld
            );
            $composer.updateRememberedValue(refreshCallback);
         }

         // Registers the refresh callback against the lifecycle owner, using the same callback
         // object across passes until its keys change.
         OnResume.observe(lifecycleOwner, context, (Callback) refreshCallback, $composer);
         // Locale.ROOT keeps lower-casing independent of the device language, which matters for
         // letters such as the Turkish dotted I.
         String searchQuery = TextOps.trim((String) blockedPkgsSearch.getValue()).toString().toLowerCase(Locale.ROOT);
         List allPackages = (List) launchablePackages.getValue();
         boolean searchFocused = (Boolean) blockedPkgsSearchFocused.getValue();
         boolean filterInvalid = $composer.changed(allPackages) | $composer.changed(searchQuery) | $composer.changed(searchFocused);
         Object filteredValue = $composer.rememberedValue();
         // The filtered list is recomputed only when the package list, the query or the focus flag
         // changes. It passes through two filter stages: first the focus-flag predicate, then the
         // query matcher.
         if (filterInvalid || filteredValue == empty) {
            List packages = (List) launchablePackages.getValue();
            VectorOps packageSource = new VectorOps(1, packages);
            StateLambda focusFilter = new StateLambda(blockedPkgsSearchFocused, 22);
            FilterSequence focusFiltered = new FilterSequence(packageSource, true, focusFilter);
            MatchLambda queryFilter = new MatchLambda(searchQuery, 5);
            filteredValue = SequenceOps.toList(new FilterSequence(focusFiltered, true, queryFilter));
            $composer.updateRememberedValue(filteredValue);
         }

         List filteredBlockedPackages = (List) filteredValue;
         ModifierRoot modifierRoot = ModifierRoot.INSTANCE;
         UiModifier rootModifier = Equality.background(SizeModifiers.FILL_SIZE, TypeTokens.backgroundColor($composer));
         MeasurePolicyRef measurePolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false);
         // The composite key hash comes from the composer's compound key and is written onto the
         // node below.
         int compositeKeyHash = Long.hashCode($composer.compoundKey);
         LocalMap locals = $composer.currentLocals();
         UiModifier materializedModifier = ModifierMaterializer.materialize($composer, rootModifier);
         NodeFactory nodeFactory = UiNodeSetters.CONSTRUCTOR;
         $composer.startReusableNode();
         // On the first pass the box node is created; on later passes the existing node is reused.
         // The setters that follow update it in place.
         if ($composer.inserting) {
            $composer.createNode(nodeFactory);
         } else {
            $composer.useNode();
         }

         // Measure policy, locals, composite key and modifier are written in this order after the
         // node is created or reused. The node is closed by the end call after the list.
         NodeUpdater.set(UiNodeSetters.SET_MEASURE_POLICY, $composer, measurePolicy);
         NodeUpdater.set(UiNodeSetters.SET_LOCALS, $composer, locals);
         Integer compositeKey = compositeKeyHash;
         NodeUpdater.set(UiNodeSetters.SET_COMPOSITE_KEY, $composer, compositeKey);
         NodeUpdater.apply($composer, UiNodeSetters.KEY_HASH_UPDATE);
         NodeUpdater.set(UiNodeSetters.SET_MODIFIER, $composer, materializedModifier);
         // The list fills the width and height and gets IME padding. System-bar insets are applied
         // on top of that in the next step.
         UiModifier listModifier = InsetModifiers.imePadding(SizeModifiers.fillMaxWidth(modifierRoot, 1.0F).then(SizeModifiers.FILL_HEIGHT));
         WeakHashMap insetViews = InsetsHolder.VIEWS;
         InsetValues systemBars = InsetsHolders.current($composer).systemBars;
         UiModifier paddedModifier = InsetPadding.windowInsetsPadding(listModifier, new InsetSides(systemBars, 32));
         PaddingSpec contentPadding = new PaddingSpec(20.0F, 16.0F, 20.0F, 16.0F);
         VerticalAlign alignment = new VerticalAlign(9);
         // Items are spaced 8 units apart in the vertical direction set by VerticalAlign.
         Spacing spacing = new Spacing(8.0F, alignment);
         // Any change in a value that the list content captures rebuilds that content object.
         // Values left out of this key list are either cached once (device name, app version,
         // telephony, default flag) or state holders remembered once. A new plain captured value
         // must be added here, or the list keeps showing the old one.
         boolean contentChanged = $composer.changed(displayName$delegate)
            | (viewModelBits == 4 || ($dirty & 8) != 0 && $composer.changedInstance(viewModel))
            | $composer.changed(instanceId$delegate)
            | $composer.changed(assistantRoleAvailable)
            | $composer.changed(assistantRoleHeld)
            | $composer.changedInstance(assistantRoleLauncher)
            | $composer.changedInstance(context)
            | $composer.changed(itemColors)
            | $composer.changedInstance(audioPermissionLauncher)
            | $composer.changed(cameraEnabled$delegate)
            | $composer.changedInstance(cameraPermissionLauncher)
            | $composer.changedInstance(notificationPermissionLauncher)
            | $composer.changedInstance(smsPermissionLauncher)
            | $composer.changed(forwardingEnabled$delegate)
            | $composer.changed(localContentAlpha)
            | $composer.changed(forwardingMode$delegate)
            | $composer.changed(forwardingActive)
            | $composer.changed(selectionSummary)
            | $composer.changedInstance(filteredBlockedPackages)
            | $composer.changed(forwardingPackages$delegate)
            | $composer.changed(quietHoursEnabled$delegate)
            | $composer.changed(inputsValid)
            | $composer.changed(quietStartText)
            | $composer.changed(quietEndText)
            | $composer.changed(parsedQuietStart)
            | $composer.changed(parsedQuietEnd)
            | $composer.changed(canSave)
            | $composer.changed(maxEventsText)
            | $composer.changed(maxEventsPerMinute$delegate)
            | $composer.changed(sessionKeyText)
            | $composer.changedInstance(mediaPermissionLauncher)
            | $composer.changed(mediaPermission)
            | $composer.changedInstance(contactsPermissionLauncher)
            | $composer.changedInstance(calendarPermissionLauncher)
            | $composer.changedInstance(callLogPermissionLauncher)
            | $composer.changed(hasSensors)
            | $composer.changedInstance(activityPermissionLauncher)
            | $composer.changed(locationMode$delegate)
            | $composer.changedInstance(locationPermissionLauncher)
            | $composer.changed(locationPrecise$delegate)
            | $composer.changed(keepScreenOn$delegate)
            | $composer.changed(canvasDebugStatus$delegate);
         Object listContent = $composer.rememberedValue();
         if (contentChanged || listContent == empty) {
            // Receives every piece of state the list rows read or write, including the permission
            // launchers, so rows can request permissions and show their results.
            listContent = new SettingsListContent(
               filteredBlockedPackages,
               viewModel,
               itemColors,
               displayName$delegate,
               deviceName,
               appVersion,
               instanceId$delegate,
               assistantRoleAvailable,
               assistantRoleHeld,
               assistantRoleLauncher,
               context,
               audioGranted,
               audioPermissionLauncher,
               cameraPermissionLauncher,
               cameraEnabled$delegate,
               hasTelephony,
               notificationPermissionLauncher,
               notificationsGranted,
               listenerEnabled,
               smsPermissionLauncher,
               smsGranted,
               forwardingEnabled$delegate,
               localContentAlpha,
               forwardingActive,
               forwardingMode$delegate,
               blockedPkgsExpanded,
               selectionSummary,
               blockedPkgsSearch,
               blockedPkgsSearchFocused,
               forwardingPackages$delegate,
               inputsValid,
               quietStartText,
               quietEndText,
               quietHoursEnabled$delegate,
               parsedQuietStart,
               parsedQuietEnd,
               canSave,
               maxEventsText,
               maxEventsPerMinute$delegate,
               sessionKeyText,
               enabledByDefault,
               hasSensors,
               mediaPermissionLauncher,
               mediaPermission,
               mediaGranted,
               contactsPermissionLauncher,
               contactsGranted,
               calendarPermissionLauncher,
               calendarGranted,
               callLogPermissionLauncher,
               callLogGranted,
               activityPermissionLauncher,
               activityGranted,
               storageManager,
               canInstallPackages,
               locationMode$delegate,
               locationPermissionLauncher,
               locationPending,
               locationPrecise$delegate,
               awaitingPrecise,
               buzzPattern$delegate,
               keepScreenOn$delegate,
               canvasDebugStatus$delegate
            );
            $composer.updateRememberedValue(listContent);
         }

         ScrollList.column(
            24960,
            488,
            null,
            null,
            spacing,
            null,
            (Callback) listContent,
            $composer,
            listState,
            paddedModifier,
            contentPadding,
            false,
            false
         );
         // Closes the node started at startReusableNode above. Without it, the node group stays
         // open and the groups that follow nest wrongly.
         $composer.end(true);
      } else {
         $composer.skipToGroupEnd();
      }

      ScopeUpdate scopeUpdate = $composer.endRestartGroup();
      if (scopeUpdate != null) {
         // The restart block keeps the view model and the caller's $changed, so a restart re-runs
         // this screen with the same inputs.
         scopeUpdate.block = new RestartLambda(viewModel, $changed, 7);
      }
   }

   /**
    * Opens the system details page for this app through a package: URI built from its own package
    * name. No FLAG_ACTIVITY_NEW_TASK is set, so the context must be able to start activities
    * directly, as an Activity can.
    */
   public static final void openAppSettings(Context context) {
      Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context.getPackageName(), null));
      context.startActivity(intent);
   }

   /**
    * Returns the sorted label entries for the package picker. Candidates come from three sources:
    * the given blocked set, every app with a launcher entry, and the recent packages stored in
    * preferences. They are merged, the app's own package is dropped, and the rest are mapped to
    * labels, filtered and sorted.
    */
   public static final List getLaunchablePackages(Context context, Set blockedPackages) {
      PackageManager pm = context.getPackageManager();
      Intent intent = new Intent("android.intent.action.MAIN");
      intent.addCategory("android.intent.category.LAUNCHER");
      // MATCH_ALL asks the package manager for every launcher activity, including those it would
      // otherwise hide by default. Several activities from one package collapse in the set below.
      List<ResolveInfo> launchables = pm.queryIntentActivities(intent, PackageManager.MATCH_ALL);
      VectorOps launchableSource = new VectorOps(1, launchables);
      PackageLambda toPackageName = new PackageLambda(1);
      MappedSequence launchableNames = new MappedSequence(launchableSource, toPackageName);
      SequenceLambda isNull = new SequenceLambda(29);
      FilterSequence presentNames = new FilterSequence(launchableNames, false, isNull);
      // A LinkedHashSet drops duplicate package names while keeping the order in which launcher
      // activities were returned.
      AbstractCollection launcherPackages = new LinkedHashSet<>();
      FilterIterator iterator = new FilterIterator(presentNames);

      while (iterator.hasNext()) {
         launcherPackages.add(iterator.next());
      }

      DeviceNotificationListenerService service = DeviceNotificationListenerService.instance;
      NotificationListenerAccess.prepare(context);
      // Preference mode 0 is MODE_PRIVATE. The stored value is a comma-separated list of package
      // names. A missing value becomes an empty string, and any empty pieces are removed by the
      // length check below.
      String stored = context.getApplicationContext()
         .getSharedPreferences("openclaw.secure", 0)
         .getString("notifications.forwarding.recentPackages", null);
      Iterable parts = TextOps.split(stored == null ? "" : stored, new char[]{','});
      // Example: " a.b , ,c.d" splits into three pieces, trims to "a.b", "" and "c.d", and the
      // empty one is dropped, leaving two.
      ArrayList trimmedParts = new ArrayList<>(IterableOps.sizeOrDefault(parts, 10));

      for (String part : (Iterable<String>) parts) {
         trimmedParts.add(TextOps.trim(part).toString());
      }

      ArrayList nonEmptyParts = new ArrayList<>();
      int size = trimmedParts.size();
      int index = 0;

      while (index < size) {
         Object part = trimmedParts.get(index);
         index++;
         if (((String) part).length() > 0) {
            nonEmptyParts.add(part);
         }
      }

      // Converting through a set removes repeated recent names before mapping and filtering.
      List recentList = CollectionOps.toList(CollectionOps.toSet(nonEmptyParts));
      VectorOps recentSource = new VectorOps(1, recentList);
      PackageLambda recentMapper = new PackageLambda(2);
      MappedSequence recentMapped = new MappedSequence(recentSource, recentMapper);
      PackageLambda recentFilter = new PackageLambda(3);
      List recentPackages = SequenceOps.toList(new FilterSequence(recentMapped, true, recentFilter));
      String packageName = context.getPackageName();
      // The own package name is trimmed so that it compares on the same footing as the trimmed
      // recent names.
      String ownPackage = TextOps.trim(packageName).toString();
      Iterable blocked = (Iterable) blockedPackages;
      // Blocked, launcher and recently seen packages, flattened together.
      ItemSequence[] sources = {new VectorOps(1, blocked), new VectorOps(1, launcherPackages), new VectorOps(1, recentPackages)};
      VectorOps sourceSequence = new VectorOps(0, sources);
      SequenceLambda flattenSelector = new SequenceLambda(28);
      FlattenSequence flattened = new FlattenSequence(sourceSequence, new IteratorLambda(13), flattenSelector);
      PackageLambda flattenedMapper = new PackageLambda(4);
      MappedSequence flattenedMapped = new MappedSequence(flattened, flattenedMapper);
      MatchLambda notOwnPackage = new MatchLambda(ownPackage, 6);
      // Collecting into a set keeps each package once even when it is blocked, launchable and
      // recent at the same time.
      Iterable candidates = (Iterable) SequenceOps.toSet(new FilterSequence(flattenedMapped, true, notOwnPackage));
      VectorOps candidateSource = new VectorOps(1, candidates);
      LabelLambda toLabel = new LabelLambda(13, pm);
      MappedSequence labelled = new MappedSequence(candidateSource, toLabel);
      SequenceLambda isNullLabel = new SequenceLambda(29);
      FilterSequence presentLabels = new FilterSequence(labelled, false, isNullLabel);
      SelectorLambda selector = new SelectorLambda(23);
      SelectorComparator comparator = new SelectorComparator(5, selector);
      // Entries that survive label filtering are sorted with a comparator over the value chosen by
      // the selector, and the result is returned as a new list.
      return SequenceOps.toList(new SortedSequence(1, presentLabels, comparator));
   }

   /**
    * Builds switch colours from the theme accent and white: full accent, full white, accent at
    * 0.45 alpha and white at 0.9 alpha, in that order.
    */
   public static final SwitchPalette defaultSwitchColors(ComposerHost $composer) {
      PaddingSpec defaultPadding = SwitchStyle.DEFAULT_PADDING;
      long accent = TypeTokens.accentColor($composer);
      long light = ColorTokens.WHITE;
      return SwitchStyle.colors(accent, light, ColorTokens.withAlpha(0.45F, TypeTokens.accentColor($composer)), ColorTokens.withAlpha(0.9F, light), $composer, 0);
   }

   /**
    * Builds a full-width card with a 1-unit border in the theme border colour and a
    * surface-coloured background. Both use a 14-unit corner radius, so the fill lines up with the
    * outline.
    */
   public static final UiModifier cardModifier(ComposerHost $composer) {
      UiModifier modifier = SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F);
      long borderColor = TypeTokens.borderColor($composer);
      RoundedShape shape = CornerShapes.rounded(14.0F);
      SolidBrush brush = new SolidBrush(borderColor);
      return Equality.backgroundWithShape(modifier.then(new BorderSpec(1.0F, brush, shape)), TypeTokens.surfaceColor($composer), CornerShapes.rounded(14.0F));
   }

   /**
    * Focused and unfocused states share the same text colour and field container colour. The
    * accent colour and the border colour fill the remaining slots.
    */
   public static final FieldPalette defaultFieldColors(ComposerHost $composer) {
      long focusedField = TypeTokens.fieldColor($composer);
      long unfocusedField = TypeTokens.fieldColor($composer);
      long accent = TypeTokens.accentColor($composer);
      long border = TypeTokens.borderColor($composer);
      return FieldStyle.colors(
         TypeTokens.textColor($composer),
         TypeTokens.textColor($composer),
         focusedField,
         unfocusedField,
         TypeTokens.accentColor($composer),
         accent,
         border,
         $composer
      );
   }

   /**
    * Returns a capacity big enough for expectedSize entries at the default 0.75 load factor, so
    * filling the map does not trigger a resize. Example: 4 gives 4/0.75 + 1 = 6.33, truncated to
    * 6, and 6 × 0.75 = 4.5 holds 4. Sizes 0-2 just add one. From 2^30 up, the result is
    * Integer.MAX_VALUE.
    */
   public static int mapCapacity(int expectedSize) {
      if (expectedSize < 0) {
         // A negative size is returned unchanged, and a HashMap constructed with a negative
         // capacity throws IllegalArgumentException.
         return expectedSize;
      } else if (expectedSize < 3) {
         return expectedSize + 1;
      } else {
         return expectedSize < 1073741824 ? (int) (expectedSize / 0.75F + 1.0F) : Integer.MAX_VALUE;
      }
   }

   public static LinkedHashMap linkedMapOf(KeyValue... pairs) {
      // Presized from the pair count and filled in argument order, so iteration follows the order
      // of the arguments. An empty call yields an empty map.
      LinkedHashMap map = new LinkedHashMap<>(mapCapacity(pairs.length));
      putPairs(map, pairs);
      return map;
   }

   /**
    * Puts each pair in array order. With a repeated key the last value wins, and in a
    * LinkedHashMap the key keeps the position of its first occurrence, so (a,1),(b,2),(a,3)
    * iterates as a=3, b=2.
    */
   public static final void putPairs(HashMap map, KeyValue[] pairs) {
      for (KeyValue pair : pairs) {
         map.put(pair.first, pair.second);
      }
   }

   /** The reader's name for linkedMapOf. */
   public static LinkedHashMap linkedMapOfPairs(JsonEntry[] pairs) {
      // This compiles only because JsonEntry[] is assignable to KeyValue[], so the array is passed
      // as the varargs array itself rather than wrapped in a new one.
      return linkedMapOf(pairs);
   }
}
