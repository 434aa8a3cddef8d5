package unnamed;

import android.app.Activity;
import android.view.Window;

import java.lang.ref.Reference;

/**
 * The cases of other jobs, waiting here until their issues bring them in (5 and 11), with the
 * other constructors; the class itself, case 2 (self-update), 6 to 8 (keepAwake) and 9 and 10 (the
 * reader) are in src/main/java/unnamed/DispatchTask.java.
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
         case 11:
            p72.b();
            return;
      }
   }
}
