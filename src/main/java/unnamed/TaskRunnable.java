/*
 * Delivers a photo capture outcome to the PendingCapture of a PhotoCaptureCallback, with kind
 * choosing the path: 1 handles an ImageCaptureException and 2 handles saved output. In both paths
 * the capture's file is deleted and its continuation is resumed, with either a FailureResult or
 * the image bytes plus their EXIF orientation.
 */
package unnamed;

import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

public final class TaskRunnable implements Runnable {

   public final int kind;
   public final Object first;
   public final Object second;


   public TaskRunnable(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 1:
         PhotoCaptureCallback errorCallback = (PhotoCaptureCallback)this.first;
         ImageCaptureException error = (ImageCaptureException)this.second;
         PendingCapture pending = errorCallback.pending;
         if(pending != null) {
            File pendingFile = pending.file;
            // The file is removed before the waiting code resumes with the error.
            pendingFile.delete();
            pending.continuation.resume(new FailureResult(error));
            return;
         }

         // With no pending capture there is nothing to resume, so Check.fail reports it instead.
         Check.fail("One and only one callback is allowed.");
         return;
      case 2:
         PhotoCaptureCallback savedCallback = (PhotoCaptureCallback)this.first;
         OutputFileResults results = (OutputFileResults)this.second;
         PendingCapture capture = savedCallback.pending;
         Objects.requireNonNull(capture);
         Objects.requireNonNull(results);
         CaptureContinuation continuation = capture.continuation;
         File photoFile = capture.file;

         try {
            // Orientation falls back to ORIENTATION_NORMAL when the tag is missing.
            int orientation = (new ExifInterface(photoFile.getAbsolutePath())).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            byte[] bytes = FileUtils.readBytes(photoFile);
            continuation.resume(new JsonEntry(bytes, orientation));
            return;
         } catch (Exception e) {
            // Any failure while reading EXIF or bytes resumes with the exception instead of
            // propagating it.
            continuation.resume(new FailureResult(e));
            return;
         } finally {
            // Runs after either resume, so the file is deleted whether reading worked or not.
            photoFile.delete();
         }
      // Kinds 0, 3 to 6, 8, 9 and the default are library code no job reaches: src/unused/java/unnamed/TaskRunnable.java.
      }
   }
}
