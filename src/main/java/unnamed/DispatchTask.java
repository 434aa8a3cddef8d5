/*
 * Runs one of several small jobs, chosen by the integer id fixed at construction, so one Runnable
 * class can be posted for several purposes: marking an unfinished install as failed, releasing the
 * wake lock, setting or clearing keep-screen-on on the current activity's window, and driving the
 * reader. Ids 3, 4, 15 and 16 do nothing.
 */
package unnamed;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.Reference;

public final class DispatchTask implements Runnable {
   /**
    * Picks the case that run() takes; it is final, so an instance always performs the same job
    * however often it is posted.
    */
   public final int taskId;

   public DispatchTask(int taskId) {
      this.taskId = taskId;
   }

   @Override
   public void run() {
      int index = 0;
      Activity activity = null;
      switch (this.taskId) {
         // Tasks 0, 1 and 12-14 are library code no job reaches: src/unused/java/unnamed/DispatchTask.java.
         case 2: {
            tb4 status = UpdateManager.statusState;
            // Only a status still equal to ReadyStatus is turned into the error message, so a
            // status that has already moved to another value is left as it is.
            if (Equality.a(status.getValue(), ReadyStatus.INSTANCE)) {
               status.h(null, new ErrorStatus("The install did not finish. Tap Install to try again."));
            }
            return;
         }
         case 3:
         // Ids 3 and 4 leave the switch and end run() without any action.
         case 4:
            break;
         case 6:
            WakeLockManager.releaseWakeLock();
            return;
         case 7: {
            // The activity is reached only through a Reference, so the reference and its target
            // are both checked for null before the window is used, and a missing activity makes
            // the task a no-op.
            Reference reference = AppGlobals.activityRef;
            if (reference != null) {
               activity = (Activity)reference.get();
            }

            if (activity != null) {
               Window window = activity.getWindow();
               if (window != null) {
                  // Case 7 sets the keep-screen-on flag and case 8 clears the same flag, so the
                  // two ids act as a pair.
                  window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
               }
            }
            return;
         }
         case 8: {
            Reference reference = AppGlobals.activityRef;
            if (reference != null) {
               activity = (Activity)reference.get();
            }

            if (activity != null) {
               Window window = activity.getWindow();
               if (window != null) {
                  window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
               }
            }
            return;
         }
         case 9: {
            JarvisReader.speakCurrent();
            return;
         }
         case 10:
            if (!JarvisReader.playing) {
               JarvisReader.stop();
            }
            return;
         case 15:
         case 16:
            return;
         default:
            // Throwing null raises a NullPointerException, so any id without a case ends run()
            // with that exception.
            throw null;
      }
   }
}
