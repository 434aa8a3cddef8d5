/*
 * Stops an encoder in response to a stop request, acting on its state as mapped by
 * StringBuilders.x. In mapped states 1 and 2, it moves the encoder to state 4 and closes the time
 * range at a checked stop time. It then either calls l() at once, or sets x and schedules an x71
 * task 1000 ms later. Mapped states 4 and 5 return the encoder to state 1, and released or unknown
 * states are reported through Check.s.
 */
package unnamed;

import android.util.Range;

import java.util.concurrent.TimeUnit;

public final class StopRecordingTask implements Runnable {
   public final j81 recorder;
   /**
    * A value of -1 means no stop time was requested, and currentTime is used in its place.
    */
   public final long expectedStopTime;
   public final long currentTime;

   public StopRecordingTask(j81 recorder, long expectedStopTime, long currentTime) {
      this.recorder = recorder;
      this.expectedStopTime = expectedStopTime;
      this.currentTime = currentTime;
   }

   @Override
   public final void run() {
      j81 encoder = this.recorder;
      String tag = encoder.a;
      switch (StringBuilders.x(encoder.F)) {
         case 0:
         case 3:
         case 7:
            break;
         case 1:
         case 2:
            // F is read before k(4) changes it, so the check further down sees the state from
            // before this stop.
            int previousState = encoder.F;
            encoder.k(4);
            Long lower = (Long)encoder.v.getLower();
            long startTime = lower.longValue();
            // A lower bound of Long.MAX_VALUE means no start was recorded, so the task reports
            // that through Check.h and ends.
            if (startTime == Long.MAX_VALUE) {
               Check.h("There should be a \"start\" before \"stop\"");
               return;
            }

            // E.g. with a start of 1000, an expected stop of 900 falls back to currentTime, and so
            // does -1. If currentTime is also below 1000, e.g. 800, the next check rejects it.
            long stopTime = this.expectedStopTime;
            if (stopTime != -1) {
               if (stopTime < startTime) {
                  wp5.h(tag, "The expected stop time is less than the start time. Use current time as stop time.");
                  stopTime = this.currentTime;
               }
            } else {
               stopTime = this.currentTime;
            }

            if (stopTime < startTime) {
               Check.h("The start time should be before the stop time.");
               return;
            }

            encoder.v = Range.create(lower, stopTime);
            wp5.b(tag, "Stop on ".concat(er5.c(stopTime)));
            // When the previous state was 3 and y is set, l() runs at once instead of the delayed
            // x71 task.
            if (previousState == 3 && encoder.y != null) {
               encoder.l();
               return;
            }

            encoder.x = true;
            encoder.z = ho5.d().schedule(new x71(encoder, 2), 1000L, TimeUnit.MILLISECONDS);
            break;
         case 4:
         case 5:
            encoder.k(1);
            break;
         case 6:
         case 8:
            Check.s("Encoder is released");
            break;
         default:
            Check.s("Unknown state: ".concat(StringBuilders.A(encoder.F)));
      }

   }
}
