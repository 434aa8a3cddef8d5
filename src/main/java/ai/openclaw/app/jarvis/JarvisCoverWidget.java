package ai.openclaw.app.jarvis;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import unnamed.CoverWidgetUpdater;

/** The reader's cover widget: the page being read, its rate and the reader's buttons. */
public final class JarvisCoverWidget extends AppWidgetProvider {
  @Override
  public void onUpdate(Context context, AppWidgetManager manager, int[] ids) {
    CoverWidgetUpdater.refreshWidget(context);
  }
}
