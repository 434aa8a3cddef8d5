package unnamed;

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
      case 0:
         SubscriptionHost host = (SubscriptionHost)this.first;
         Subscriber subscriber = (Subscriber)this.second;
         host.subscribers.remove(subscriber);
         return;
      case 1:
         PhotoCaptureCallback errorCallback = (PhotoCaptureCallback)this.first;
         kx1 error = (kx1)this.second;
         PendingCapture pending = errorCallback.pending;
         if(pending != null) {
            File pendingFile = (File)pending.file;
            pendingFile.delete();
            ((p90)pending.continuation).g(new ys3(error));
            return;
         }

         Check.fail("One and only one callback is allowed.");
         return;
      case 2:
         PhotoCaptureCallback savedCallback = (PhotoCaptureCallback)this.first;
         jq1 results = (jq1)this.second;
         PendingCapture capture = savedCallback.pending;
         Objects.requireNonNull(capture);
         Objects.requireNonNull(results);
         p90 continuation = (p90)capture.continuation;
         File photoFile = (File)capture.file;

         try {
            int orientation = (new db1(photoFile.getAbsolutePath())).d("Orientation", 1);
            byte[] bytes = FileUtils.readBytes(photoFile);
            continuation.g(new JsonEntry(bytes, orientation));
            return;
         } catch (Exception e) {
            continuation.g(new ys3(e));
            return;
         } finally {
            photoFile.delete();
         }
      case 3:
         LinkHandler linkHandler = (LinkHandler)this.first;
         Uri uri = (Uri)this.second;
         mq5.d(linkHandler.host, uri);
         return;
      case 4:
         ScopeHolder firstHolder = (ScopeHolder)this.first;
         ScopeHolder secondHolder = (ScopeHolder)this.second;
         yq5.b((ir0)firstHolder.scope, null);
         yq5.b((ir0)secondHolder.scope, null);
         return;
      case 5:
         BlockingTask task = (BlockingTask)this.first;
         CountDownLatch latch = (CountDownLatch)this.second;

         try {
            task.run();
            return;
         } finally {
            latch.countDown();
         }
      case 6:
         MarkingExecutor executor = (MarkingExecutor)this.first;
         Runnable runnable = (Runnable)this.second;
         executor.insideTask.set(Boolean.TRUE);

         try {
            runnable.run();
            return;
         } finally {
            executor.insideTask.remove();
         }
      // Kind 7 is library code (androidx.javascriptengine) no job reaches: src/unused/java/unnamed/TaskRunnable.java.
      case 8:
         TokenOwner owner = (TokenOwner)this.first;
         if((WorkToken)this.second == owner.current) {
            owner.release();
         }

         return;
      case 9:
         Member member = (Member)this.first;
         GroupBase group = (Group)this.second;
         ((ArrayList)group.parent.children).remove(member);
         group.attached.remove(member);
         return;
      default:
         Attachment attachment = (Attachment)this.first;
         AttachHost attachHost = (AttachHost)this.second;
         if(!attachment.detached) {
            attachment.host = attachHost;
            attachHost.attach(attachment);
         }

         return;
      }
   }
}
