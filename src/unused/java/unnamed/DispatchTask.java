package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import java.io.IOException;
import java.nio.channels.ClosedSelectorException;
import java.nio.channels.Selector;

/**
 * The library cases moved out of the pending DispatchTask; no job reaches them: 0 (datatransport),
 * 1 (compose-ui view refresh), 12 and 13 (dnsjava NIO selector loop and its stop), 14 (CameraX
 * recorder log).
 */
public final class DispatchTask implements Runnable {
   @Override
   public void run() {
      switch (this.taskId) {
         case 0: {
            // reads the static field; the value is not used
            int value = AlarmManagerSchedulerBroadcastReceiver.a;
            return;
         }
         case 1: {
            // The shared list is locked while it is read, so items and size stay consistent during
            // the loop.
            dy2 views = ta.I1;
            synchronized (views) {
               Object[] items = views.a;
               int size = views.b;
               for (; index < size; index++) {
                  ta view = (ta)items[index];
                  view.post(new ca(view, 2));
               }
            }
            return;
         }
         case 12: {
            // Selector loop. The timeout comes from a system property, default 1000, and only 1 to
            // 1000 ms is accepted.
            int timeout = Integer.getInteger("dnsjava.nio.selector_timeout", 1000);
            if (timeout > 0 && timeout <= 1000) {
               while (o13.j) {
                  try {
                     // A zero result means the wait ended with no ready keys, so the timeout tasks
                     // run.
                     if (o13.i.select(timeout) == 0) {
                        Runnable[] timeoutTasks = o13.c;
                        Runnable firstTask = timeoutTasks[0];
                        if (firstTask != null) {
                           firstTask.run();
                        }

                        Runnable secondTask = timeoutTasks[1];
                        if (secondTask != null) {
                           secondTask.run();
                        }
                     }

                     // The flag is checked again because case 13 clears it and wakes the selector,
                     // and listeners should not run after that.
                     if (o13.j) {
                        k11 firstListener = o13.d;
                        if (firstListener != null) {
                           firstListener.accept(o13.i);
                        }

                        k11 secondListener = o13.e;
                        if (secondListener != null) {
                           secondListener.accept(o13.i);
                        }

                        o13.a();
                     }
                  } catch (IOException e) {
                     o13.a.s(e);
                  } catch (ClosedSelectorException e) {
                     // the selector was closed while waiting; the loop re-checks the run flag
                  }
               }

               // Shutdown tasks run once the loop exits. A failure is logged so the close still
               // finishes.
               try {
                  Runnable[] closeTasks = o13.f;
                  Runnable firstTask = closeTasks[0];
                  if (firstTask != null) {
                     firstTask.run();
                  }

                  Runnable secondTask = closeTasks[1];
                  if (secondTask != null) {
                     secondTask.run();
                  }
               } catch (Exception e) {
                  o13.a.n("Failed to execute shutdown task, ignoring and continuing close", e);
               }

               Selector selector = o13.i;
               Thread selectorThread = o13.g;
               Object lock = o13.b;
               // State is cleared and k is set under the lock. notifyAll then releases the waiter
               // in case 13.
               synchronized (lock) {
                  o13.i = null;
                  o13.g = null;
                  o13.h = null;
                  o13.k = true;
                  lock.notifyAll();
               }

               if (selector != null) {
                  try {
                     selector.close();
                  } catch (IOException e) {
                     o13.a.n("Failed to properly close selector, ignoring and continuing close", e);
                  }
               }

               if (selectorThread != null) {
                  try {
                     selectorThread.join();
                  } catch (InterruptedException e) {
                     // Restores the interrupt flag that join() cleared.
                     Thread.currentThread().interrupt();
                  }
               }

               o13.a.o("dnsjava NIO selector thread stopped");
            } else {
               Check.k("Invalid selector_timeout, must be between 1 and 1000");
            }
            return;
         }
         case 13: {
            // The flag is cleared before wakeup so the woken loop sees it and exits.
            o13.j = false;
            Selector selector = o13.i;
            if (selector != null) {
               o13.i.wakeup();
            }

            // The task waits only if a selector existed, until the loop sets k. The finally block
            // resets k so the next stop waits again.
            if (selector != null) {
               Object lock = o13.b;
               synchronized (lock) {
                  try {
                     while (!o13.k) {
                        o13.b.wait();
                     }
                  } catch (InterruptedException e) {
                     Thread.currentThread().interrupt();
                  } finally {
                     o13.k = false;
                  }
               }
            }
            return;
         }
         case 14:
            wp5.b("Recorder", "The source didn't become non-streaming before timeout. Waited 1000ms");
            return;
      }
   }
}
