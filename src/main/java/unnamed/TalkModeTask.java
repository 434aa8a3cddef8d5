/*
 * Runs one speech-recognition step against a shared TalkModeManager, with the step chosen by the
 * kind fixed at construction. Each step reads or writes the manager's recognizer field and its
 * paused, wantListening and suppressed flags, so the outcome of one task depends on which tasks
 * ran before it on the same manager. Starting replaces any recognizer and listen job with fresh
 * ones. Releasing clears the field, so a later prepare or start builds a new recognizer.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.speech.SpeechRecognizer;
import android.util.Log;

public final class TalkModeTask implements Runnable {
   public final int kind;
   public final TalkModeManager manager;

   public TalkModeTask(TalkModeManager manager, int kind) {
      this.kind = kind;
      this.manager = manager;
   }

   // 0: release the recognizer, 1: start listening, 2: prepare the recognizer, other: cancel and resume if wanted
   @Override
   public final void run() {
      int kind = this.kind;
      TalkModeManager manager = this.manager;
      switch (kind) {
         case 0:
            // Cancel comes before destroy so any recognition in progress is stopped first; the
            // field is read again before destroy, and nulling it afterwards lets a later prepare
            // or start create a fresh recognizer.
            SpeechRecognizer current = manager.speechRecognizer;
            if (current != null) {
               current.cancel();
            }

            current = manager.speechRecognizer;
            if (current != null) {
               current.destroy();
            }

            manager.speechRecognizer = null;
            return;
         case 1:
            MutableStateCell busy = manager.busyCell;
            MutableStateCell errors = manager.errorCell;
            Context context = manager.context;
            // A true busy value skips the start entirely, leaving paused and wantListening
            // untouched; the cast requires the cell to hold a non-null Boolean.
            if ((Boolean) busy.getValue()) {
               return;
            }

            // These flags are set before the availability and permission checks, so a start that
            // fails still leaves wantListening true for the default branch to read.
            manager.paused = false;
            manager.wantListening = true;
            Log.d("TalkMode", "start");
            if (!SpeechRecognizer.isRecognitionAvailable(context)) {
               errors.set(null, "Speech recognizer unavailable");
               Log.w("TalkMode", "speech recognizer unavailable");
               return;
            }

            if (Permissions.check(context, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
               errors.set(null, "Microphone permission required");
               Log.w("TalkMode", "microphone permission required");
               return;
            }

            try {
               // The old recognizer is destroyed before a new one is created, so the manager never
               // keeps two.
               SpeechRecognizer previous = manager.speechRecognizer;
               if (previous != null) {
                  previous.destroy();
               }

               SpeechRecognizer created = SpeechRecognizer.createSpeechRecognizer(context);
               created.setRecognitionListener(manager.listener);
               manager.speechRecognizer = created;
               manager.setListening(true);
               // Cancelling the earlier job before launching a new ListenLoop keeps at most one
               // loop per manager.
               RecognitionJob job = manager.recognitionJob;
               if (job != null) {
                  job.cancel(null);
               }

               manager.recognitionJob = Coroutines.launch(manager.scope, null, null, new ListenLoop(manager, null, 1), 3);
               Log.d("TalkMode", "listening");
               return;
            } catch (Throwable e) {
               String message = e.getMessage();
               // Uses the exception message, or the simple class name when the message is null,
               // e.g. "Start failed: IllegalStateException".
               String error = "Start failed: " + (message == null ? ClassNames.of(e.getClass()).simpleName() : message);
               errors.set(null, error);
               String logMessage = e.getMessage();
               StringUtils.logConcat("start failed: ",
                     logMessage == null ? ClassNames.of(e.getClass()).simpleName() : logMessage, "TalkMode");
            }
            break;
         case 2:
            // Preparing happens only when not paused, not suppressed and recognition is available;
            // otherwise the task does nothing.
            if (!manager.paused && !manager.suppressed && SpeechRecognizer.isRecognitionAvailable(manager.context)) {
               try {
                  if (manager.speechRecognizer == null) {
                     SpeechRecognizer fresh = SpeechRecognizer.createSpeechRecognizer(manager.context);
                     fresh.setRecognitionListener(manager.listener);
                     manager.speechRecognizer = fresh;
                  }

                  SpeechRecognizer existing = manager.speechRecognizer;
                  if (existing != null) {
                     existing.cancel();
                  }

                  // Leaves the recognizer created but cancelled and marks the manager as not
                  // listening; any exception here is swallowed.
                  manager.setListening(false);
                  return;
               } catch (Throwable e) {
                  return;
               }
            }
            break;
         default:
            if (!manager.paused) {
               try {
                  SpeechRecognizer active = manager.speechRecognizer;
                  if (active != null) {
                     active.cancel();
                  }

                  boolean listen;
                  // Listening is requested only when the manager wants it and is not suppressed.
                  if (manager.wantListening && !manager.suppressed) {
                     listen = true;
                  } else {
                     listen = false;
                  }

                  boolean resume = ((Boolean) manager.enabledCell.getValue()) && manager.enabled && !manager.suppressed;

                  // With neither listening nor resuming wanted the state is left alone; if only
                  // resume holds, e.g. wantListening is false but both enabled values are true,
                  // setListening(false) runs.
                  if (!listen && !resume) {
                     return;
                  }

                  manager.setListening(listen);
               } catch (Throwable e) {
                  return;
               }
            }
      }
   }
}
