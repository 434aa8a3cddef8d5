package ai.openclaw.app.jarvis;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.PhotoBackup;

/** Photo backup's alarm: each tick starts the nightly pass when it is due. */
public final class PhotoBackupAlarm extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    PhotoBackup.INSTANCE.maybeStartNightly(context);
  }
}
