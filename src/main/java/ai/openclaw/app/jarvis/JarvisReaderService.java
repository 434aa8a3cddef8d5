package ai.openclaw.app.jarvis;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.JarvisReader;

/** Keeps the app in the foreground with the reader's media notification while it reads aloud. */
public final class JarvisReaderService extends Service {
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    startForeground(1380270404, JarvisReader.buildNotification(this));
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
