/*
 * Rebuilds every placed reader cover widget from the reader's current state. When JarvisReader
 * holds a page at its clamped index, the title, page, text, rate and playing flag come from it;
 * otherwise the last values saved in the jarvis.reader preferences are shown, always as not
 * playing. The content goes into one RemoteViews, with a blank title or text replaced by fixed
 * hints. Each of the five buttons is bound to a command intent before the widget is updated.
 */
package unnamed;

import ai.openclaw.app.R;
import ai.openclaw.app.jarvis.JarvisCoverWidget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.List;

public abstract class CoverWidgetUpdater {
    public static void refreshWidget(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // No widget manager, or no placed widget of this provider, means there is nothing to
        // update.
        if (manager == null) {
            return;
        }
        ComponentName componentName = new ComponentName(context, JarvisCoverWidget.class);
        int[] appWidgetIds = manager.getAppWidgetIds(componentName);
        if (appWidgetIds.length == 0) {
            return;
        }

        CoverContent content;
        ArrayList arrayList = JarvisReader.pages;
        int intValue = JarvisReader.pageIndex;
        // Clamp the index to the last page, so a pageIndex past the end still shows the final
        // page; an empty list gives -1 here.
        int size = arrayList.size() - 1;
        int i = intValue > size ? size : intValue;
        ReadingPage readingPage = (ReadingPage) ListUtils2.getOrNull(i, arrayList);

        if (readingPage == null){
            SharedPreferences prefs = context.getSharedPreferences("jarvis.reader", Context.MODE_PRIVATE);
            float rate = prefs.getFloat("rate", 1.0f);
            // The rate is shown without a trailing .0 and followed by a rate mark, e.g. 1.0
            // becomes 1 and 1.5 stays 1.5.
            String obj = StringUtils.removeSuffix(String.valueOf(rate), ".0").concat("\u00D7");
            String stringOrNull = prefs.getString("title", "");
            String s = "";
            if (stringOrNull == null) {
                stringOrNull = "";
            }
            // The page label appears only when a page was saved, and this fallback content is
            // never marked as playing.
            String pageLabel = prefs.contains("page") ? FormatUtils.format("Page ", prefs.getInt("page", 0)) : "";
            String s2 = prefs.getString("text", "");
            if (s2 != null) {
                s = s2;
            }
            content = new CoverContent(stringOrNull, pageLabel, s, obj, false);
        }else{
            String title = JarvisReader.title;

            int pageNumber = readingPage.page;
            String body = readingPage.text;
            String obj2 = StringUtils.removeSuffix(String.valueOf(JarvisReader.rate), ".0").concat("\u00D7");
            content = new CoverContent(title, FormatUtils.format("Page ", pageNumber), body, obj2, JarvisReader.playing);
        }

        String packageName = context.getPackageName();
        RemoteViews remoteViews = new RemoteViews(packageName, R.layout.reader_cover);
        if (StringUtils.isBlank(content.title)){
            remoteViews.setTextViewText(R.id.reader_title, "Nothing to read yet");
        }else{
            remoteViews.setTextViewText(R.id.reader_title, content.title);
        }
        remoteViews.setTextViewText(R.id.reader_page, content.pageLabel);

        if (StringUtils.isBlank(content.text)){
            remoteViews.setTextViewText(R.id.reader_text, "Start Read in the PDF reader once; after that this panel carries on from here.");
        }else{
            remoteViews.setTextViewText(R.id.reader_text, content.text);
        }

        remoteViews.setTextViewText(R.id.reader_rate, content.rate);
        // The toggle button shows pause while playing and the read icon otherwise.
        remoteViews.setImageViewResource(R.id.reader_toggle, content.playing ? R.drawable.pause : R.drawable.reader_read);

        ValuePair[] buttons = new ValuePair[5];
        buttons[0] = new ValuePair(Integer.valueOf(R.id.reader_slower), "slower");
        buttons[1] = new ValuePair(Integer.valueOf(R.id.reader_prev), "prev");
        buttons[2] = new ValuePair(Integer.valueOf(R.id.reader_toggle), "toggle");
        buttons[3] = new ValuePair(Integer.valueOf(R.id.reader_next), "next");
        buttons[4] = new ValuePair(Integer.valueOf(R.id.reader_faster), "faster");

        // Each button id is bound to the reader command intent for its label, e.g. reader_next
        // sends next.
        for (ValuePair pair : (List<ValuePair>) CollectionUtils2.asList(buttons)) {
            int intValue3 = ((Number) pair.id).intValue();
            String command = (String) pair.label;
            remoteViews.setOnClickPendingIntent(intValue3, JarvisReader.commandIntent(context, command));
        }
        manager.updateAppWidget(componentName, remoteViews);
    }
}
