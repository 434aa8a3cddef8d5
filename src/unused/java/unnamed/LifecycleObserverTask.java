/*
 * Reacts to lifecycle events of a TalkActivity, with the behavior picked by the kind given at
 * construction. Kind 0 cancels pending input events on stop. Every other kind releases the
 * activity's resources on destroy.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import java.util.Collection;
import java.util.LinkedHashMap;

public final class LifecycleObserverTask implements StateChangeObserver {
   public final int kind;
   public final TalkActivity activity;

   public LifecycleObserverTask(TalkActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
      int kind = this.kind;
      TalkActivity activity = this.activity;
      if (kind != 0) {
         if (event == LifecycleEvent.ON_DESTROY) {
            activity.holder.value = null;
            // View models are closed and the store cleared only when the activity is not being
            // recreated for a configuration change, so they survive rotation.
            if (!activity.isChangingConfigurations()) {
               LinkedHashMap map = (LinkedHashMap) activity.getViewModelStore().map;
               for (Closeable2 model : (Collection<Closeable2>) map.values()) {
                  model.close();
               }

               map.clear();
            }

            DrawListenerTask drawListener = activity.drawListener;
            Activity host = drawListener.activity;
            // The draw listener is removed both as a pending callback and as a draw listener, so
            // neither can run after destroy.
            host.getWindow().getDecorView().removeCallbacks(drawListener);
            host.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(drawListener);
         }
      } else if (event == LifecycleEvent.ON_STOP) {
         Window window = activity.getWindow();
         if (window != null) {
            // peekDecorView returns null when no decor view exists yet, and it does not create one
            // just to cancel input.
            View decor = window.peekDecorView();
            if (decor != null) {
               decor.cancelPendingInputEvents();
            }
         }
      }

   }
}
