// Stand-in for the home screen's widget host under Robolectric: its AppWidgetManager shadow applies
// updateAppWidget(int[], views) to the placed widgets but not updateAppWidget(ComponentName, views),
// the form the cover widget uses; this shadow hands the second on to the first for the widgets
// placed for that provider. Registered for every test in src/test/resources/robolectric.properties.
package stubs.host

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.widget.RemoteViews
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager

@Implements(AppWidgetManager::class)
class WidgetUpdateShadow : ShadowAppWidgetManager() {
  @Implementation
  protected fun updateAppWidget(provider: ComponentName, views: RemoteViews) {
    updateAppWidget(getAppWidgetIds(provider), views)
  }
}
