package unnamed;

import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import kotlinx.coroutines.CoroutineScope;

/**
 * The library cases moved out of the pending TaskRunnable; no job reaches them: 0 (a flow
 * subscription's removal), 3 (Compose's link opening), 4 (two scopes' cancelling), 5 (a blocking task
 * and its latch), 6 (a marking executor), 7 (androidx.javascriptengine writing a script to its output
 * stream), 8 (a work token's release), 9 (a group member's detach) and the default (an attachment).
 */
public final class TaskRunnable implements Runnable {
   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         SubscriptionHost host = (SubscriptionHost)this.first;
         Subscriber subscriber = (Subscriber)this.second;
         host.subscribers.remove(subscriber);
         return;
      case 3:
         LinkHandler linkHandler = (LinkHandler)this.first;
         Uri uri = (Uri)this.second;
         mq5.d(linkHandler.host, uri);
         return;
      case 4:
         ScopeHolder firstHolder = (ScopeHolder)this.first;
         ScopeHolder secondHolder = (ScopeHolder)this.second;
         yq5.b((CoroutineScope)firstHolder.scope, null);
         yq5.b((CoroutineScope)secondHolder.scope, null);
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
      case 7:
         byte[] data = (byte[])this.first;
         ParcelFileDescriptor.AutoCloseOutputStream stream = (ParcelFileDescriptor.AutoCloseOutputStream)this.second;

         try {
            stream.write(data);
            stream.flush();
         } catch (IOException e) {
            Log.e("JavaScriptEngineUtils", "Writing to outputStream failed", e);
         } finally {
            try {
               stream.close();
            } catch (IOException ignored) {
               // a failure while closing is ignored
            }
         }

         return;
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
