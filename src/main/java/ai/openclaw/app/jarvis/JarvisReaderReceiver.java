package ai.openclaw.app.jarvis;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.JarvisReader;
import unnamed.ReaderCommandTask;

/**
 * The reader's buttons (notification, cover widget, media session): each sends
 * ai.openclaw.app.reader.&lt;cmd&gt; with its command in extra "cmd", which runs on the main thread.
 */
public final class JarvisReaderReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    String command = intent.getStringExtra("cmd");
    if (command != null) {
      JarvisReader.runOnMain(new ReaderCommandTask(1, context, command, null));
    }
  }
}
