/*
 * Holds a context, one media permission name and fifteen MutableState references from the caller.
 * On each ON_RESUME event it asks Android about storage-manager access, install-source permission,
 * runtime permissions and the assistant role, and writes each answer into its state. The
 * constructor only stores references, so the caller owns the states and reads them. Nothing is
 * refreshed unless this observer is registered with a lifecycle.
 */
package unnamed;

import ai.openclaw.app.node.DeviceNotificationListenerService;

import android.app.role.RoleManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.PermissionChecker;
import androidx.lifecycle.LifecycleOwner;

import java.util.Set;

/**
 * Re-reads permission and role grants into Compose-style states on every resume. The selectedPackages state
 * is an input, and every other state is overwritten here.
 */
public final class PermissionStateObserver implements LifecycleObserver {
    public final MutableState activityRecognition;
    public final MutableState assistantAvailable;
    public final MutableState assistantHeld;
    public final MutableState calendar;
    public final MutableState callLog;
    public final Context context;
    public final MutableState contacts;
    public final MutableState installPackages;
    public final MutableState microphone;
    public final MutableState launchablePackages;
    public final MutableState notifications;
    public final MutableState listenerAccess;
    /**
     * Permission name checked as given to fill mediaGranted; the caller chooses it, so one
     * observer checks exactly one media permission.
     */
    public final String mediaPermission;
    public final MutableState mediaGranted;
    public final MutableState selectedPackages;
    public final MutableState sms;
    public final MutableState storageAccess;

    /**
     * Arguments are positional and do not follow field declaration order: after context and the
     * media permission come storageAccess, installPackages, microphone, notifications,
     * listenerAccess, selectedPackages, launchablePackages, mediaGranted, contacts, calendar,
     * callLog, activityRecognition, sms, assistantAvailable, assistantHeld. Swapping two
     * MutableState arguments silently sends a result into the wrong state.
     */
    public PermissionStateObserver(Context context, String str, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11, MutableState mutableState12, MutableState mutableState13, MutableState mutableState14, MutableState mutableState15) {
        this.context = context;
        this.mediaPermission = str;
        this.storageAccess = mutableState;
        this.installPackages = mutableState2;
        this.microphone = mutableState3;
        this.notifications = mutableState4;
        this.listenerAccess = mutableState5;
        this.selectedPackages = mutableState6;
        this.launchablePackages = mutableState7;
        this.mediaGranted = mutableState8;
        this.contacts = mutableState9;
        this.calendar = mutableState10;
        this.callLog = mutableState11;
        this.activityRecognition = mutableState12;
        this.sms = mutableState13;
        this.assistantAvailable = mutableState14;
        this.assistantHeld = mutableState15;
    }

    @Override // unnamed.LifecycleObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, LifecycleEvent lifecycleEvent) {
        // Every other event, such as ON_CREATE or ON_START, leaves all states untouched, so values
        // change only when the owner returns to the resumed state.
        if (lifecycleEvent != LifecycleEvent.ON_RESUME) {
            return;
        }
        Context context = this.context;
        String str = this.mediaPermission;
        MutableState mutableState = this.storageAccess;
        MutableState mutableState2 = this.installPackages;
        MutableState mutableState3 = this.microphone;
        MutableState mutableState4 = this.notifications;
        MutableState mutableState5 = this.listenerAccess;
        MutableState mutableState6 = this.selectedPackages;
        MutableState mutableState7 = this.launchablePackages;
        MutableState mutableState8 = this.mediaGranted;
        MutableState mutableState9 = this.contacts;
        MutableState mutableState10 = this.calendar;
        MutableState mutableState11 = this.callLog;
        MutableState mutableState12 = this.activityRecognition;
        MutableState mutableState13 = this.sms;
        MutableState mutableState14 = this.assistantAvailable;
        MutableState mutableState15 = this.assistantHeld;
        mutableState.setValue(Boolean.valueOf(Environment.isExternalStorageManager()));
        mutableState2.setValue(Boolean.valueOf(context.getPackageManager().canRequestPackageInstalls()));
        // PermissionChecker returns 0 (PERMISSION_GRANTED) only for a granted permission; any
        // denial code becomes false here and in the checks below.
        mutableState3.setValue(Boolean.valueOf(PermissionChecker.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0));
        // Below API 33 there is no POST_NOTIFICATIONS runtime permission, so the state is forced
        // to true; from API 33 on it reflects the actual grant.
        mutableState4.setValue(Boolean.valueOf(Build.VERSION.SDK_INT < 33 || PermissionChecker.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0));
        DeviceNotificationListenerService service = DeviceNotificationListenerService.instance;
        mutableState5.setValue(NotificationListenerAccess.isAccessGranted(context));
        // selectedPackages must hold a Set. The result of the lookup is stored in launchablePackages.
        mutableState7.setValue(NotificationForwardingUi.getLaunchablePackages(context, (Set) mutableState6.getValue()));
        mutableState8.setValue(Boolean.valueOf(PermissionChecker.checkSelfPermission(context, str) == 0));
        // Contacts and calendar count as granted only when both read and write are granted; either
        // one of the pair alone gives false.
        mutableState9.setValue(Boolean.valueOf(PermissionChecker.checkSelfPermission(context, "android.permission.READ_CONTACTS") == 0 && PermissionChecker.checkSelfPermission(context, "android.permission.WRITE_CONTACTS") == 0));
        mutableState10.setValue(Boolean.valueOf(PermissionChecker.checkSelfPermission(context, "android.permission.READ_CALENDAR") == 0 && PermissionChecker.checkSelfPermission(context, "android.permission.WRITE_CALENDAR") == 0));
        mutableState11.setValue(Boolean.valueOf(PermissionChecker.checkSelfPermission(context, "android.permission.READ_CALL_LOG") == 0));
        mutableState12.setValue(Boolean.valueOf(PermissionChecker.checkSelfPermission(context, "android.permission.ACTIVITY_RECOGNITION") == 0));
        // SMS uses OR, so SEND_SMS or READ_SMS alone makes the state true.
        mutableState13.setValue(Boolean.valueOf(PermissionChecker.checkSelfPermission(context, "android.permission.SEND_SMS") == 0 || PermissionChecker.checkSelfPermission(context, "android.permission.READ_SMS") == 0));
        // Two RoleManager lookups for the assistant role: whether the device offers the role, and
        // whether this app currently holds it.
        mutableState14.setValue(Boolean.valueOf(context.getSystemService(RoleManager.class).isRoleAvailable("android.app.role.ASSISTANT")));
        mutableState15.setValue(Boolean.valueOf(context.getSystemService(RoleManager.class).isRoleHeld("android.app.role.ASSISTANT")));
    }
}
