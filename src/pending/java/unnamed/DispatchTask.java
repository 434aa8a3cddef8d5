package unnamed;

import android.app.Activity;
import android.view.Window;

import java.lang.ref.Reference;

/**
 * The cases of other jobs, waiting here until their issues bring them in; the class itself, case 2
 * (self-update) and cases 6 to 8 (keepAwake) are in src/main/java/unnamed/DispatchTask.java.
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
         case 9: {
            JarvisReader reader = JarvisReader.INSTANCE;
            JarvisReader.speakCurrent();
            return;
         }
         case 10:
            // Stops only when playback is not running.
            if (!JarvisReader.playing) {
               JarvisReader reader = JarvisReader.INSTANCE;
               JarvisReader.stop();
            }
            return;
         case 11:
            p72.b();
            return;
      }
   }
}
