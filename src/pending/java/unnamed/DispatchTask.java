package unnamed;

import android.app.Activity;
import android.view.Window;

import java.lang.ref.Reference;

/**
 * The cases of other jobs, waiting here until their issues bring them in (5 and 11, 6 to 8
 * keep-awake), with the other constructors; the class itself, case 2 (self-update) and 9 and 10
 * (the reader) are in src/main/java/unnamed/DispatchTask.java.
 */
public final class DispatchTask implements Runnable {

   /**
    * Both arguments are ignored and the id is 16, whose run() returns at once.
    */
   public DispatchTask(as owner, int id) {
      this.taskId = 16;
   }

   /**
    * Only the id is kept. The other two arguments are not stored.
    */
   public DispatchTask(int taskId, Object first, Object second) {
      this.taskId = taskId;
   }


   private final void cancelState() {
   }

   private final void clearState() {
   }

   private final void flushState() {
   }

   private final void resetState() {
   }

   @Override
   public void run() {
      switch (this.taskId) {
         case 5:
            p72.b();
            break;
         case 6:
            WakeLockManager.releaseWakeLock();
            return;
         case 7: {
            // The activity is reached through a reference that may be cleared. With no activity or
            // window, nothing happens. Flag 128 is keep-screen-on.
            Reference reference = qa1.Z;
            if (reference != null) {
               activity = (Activity)reference.get();
            }

            if (activity != null) {
               Window window = activity.getWindow();
               if (window != null) {
                  window.addFlags(128);
               }
            }
            return;
         }
         case 8: {
            Reference reference = qa1.Z;
            if (reference != null) {
               activity = (Activity)reference.get();
            }

            if (activity != null) {
               Window window = activity.getWindow();
               if (window != null) {
                  window.clearFlags(128);
               }
            }
            return;
         }
         case 11:
            p72.b();
            return;
      }
   }
}
