/*
 * Registers a PermissionStateObserver on a lifecycle while a DisposableEffect is active and
 * removes it when the effect is disposed. The constructor builds the observer once from the
 * context, the media permission name and the StateHolders it writes grants into. invoke adds it
 * and returns a DisposableEffectResult whose dispose removes that same instance.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * The settings screen's DisposableEffect: while the screen is shown, a PermissionStateObserver on
 * the lifecycle re-reads every grant into these states on each resume.
 */
public final class ResumeRefresh implements Callback {
    public final LifecycleHost owner;
    public final PermissionStateObserver observer;

    public ResumeRefresh(LifecycleHost owner, Context context, String mediaPermission, StateHolder storageManager, StateHolder installPackages,
            StateHolder microphone, StateHolder notifications, StateHolder listenerAccess, StateHolder selectedPackages, StateHolder apps,
            StateHolder media, StateHolder contacts, StateHolder calendar, StateHolder callLog, StateHolder activityRecognition, StateHolder sms,
            StateHolder assistantAvailable, StateHolder assistantHeld) {
        this.owner = owner;
        this.observer = new PermissionStateObserver(context, mediaPermission, storageManager, installPackages, microphone, notifications,
                listenerAccess, selectedPackages, apps, media, contacts, calendar, callLog, activityRecognition, sms, assistantAvailable, assistantHeld);
    }

    @Override
    public Object invoke(Object scope) {
        owner.getLifecycle().addObserver(observer);
        // Removing the same observer object undoes the add, so each time the effect leaves, its
        // registration goes with it.
        return (DisposableEffectResult) () -> owner.getLifecycle().removeObserver(observer);
    }
}
