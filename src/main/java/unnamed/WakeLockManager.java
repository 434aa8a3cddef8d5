/*
 * Keeps one shared wake lock and a main-thread Handler in static fields. releaseWakeLock releases
 * the lock if it is held, then clears the field. If a release was flagged as pending, it resets
 * the flag and posts a DispatchTask(8) to the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

public abstract class WakeLockManager
{
    public static PowerManager.WakeLock wakeLock;
    public static boolean pendingRelease;
    public static final DispatchTask releaseRunnable;
    public static final Handler mainHandler;
    
    static {
        mainHandler = new Handler(Looper.getMainLooper());
        releaseRunnable = new DispatchTask(6);
    }
    
    public static void releaseWakeLock() {
        try {
            final PowerManager.WakeLock wakeLock = WakeLockManager.wakeLock;
            PowerManager.WakeLock wakeLock2;
            if (wakeLock != null) {
                wakeLock2 = wakeLock;
                // Only a held lock is released, since releasing one that is not held makes
                // WakeLock throw.
                if (!wakeLock.isHeld()) {
                    wakeLock2 = null;
                }
                if (wakeLock2 != null) {
                    wakeLock2.release();
                }
            }
        }
        catch (Throwable t) {}
        // Cleared even when release threw, because the catch above swallows every throwable.
        WakeLockManager.wakeLock = null;
        if (WakeLockManager.pendingRelease) {
            // Reset before posting, so a later call does not post the task again unless the flag
            // is set anew.
            WakeLockManager.pendingRelease = false;
            WakeLockManager.mainHandler.post(new DispatchTask(8));
        }
    }
}
