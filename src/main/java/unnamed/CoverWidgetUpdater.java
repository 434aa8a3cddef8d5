package unnamed;

import ai.openclaw.app.jarvis.JarvisCoverWidget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.List;

public abstract class CoverWidgetUpdater {
    /**
     * Rebuilds the widget views and pushes them to every placed instance. Returns early when there
     * is no manager or no placed widget.
     */
    public static void refreshWidget(Context context) {
        AppWidgetManager instance = AppWidgetManager.getInstance(context);
        if (instance == null) {
            return;
        }
        ComponentName componentName = new ComponentName(context, JarvisCoverWidget.class);
        int[] appWidgetIds = instance.getAppWidgetIds(componentName);
        if (appWidgetIds.length == 0) {
            return;
        }

        SampleHolder sampleHolder;
        JarvisReader readerInstance = JarvisReader.INSTANCE;
        ArrayList arrayList = JarvisReader.pages;
        int intValue = JarvisReader.pageIndex;
        // The index is only clamped down to the last page. With 3 pages and pageIndex 5 it becomes
        // 2. A negative value passes through unchanged.
        int size = arrayList.size() - 1;
        int i = intValue > size ? size : intValue;
        ReadingPage readingPage = (ReadingPage) ListUtils2.elementAt(i, arrayList);

        // With no current page, the values last saved in the "jarvis.reader" preferences are used.
        // Playing is always false on this path.
        if (readingPage == null){
            SharedPreferences prefs = context.getSharedPreferences("jarvis.reader", 0);
            float rate = prefs.getFloat("rate", 1.0f);
            // A rate of 1.0 is shown as "1×" and 1.5 as "1.5×".
            String obj = StringHelpers.removeSuffix(String.valueOf(rate), ".0").concat("\u00D7");
            String stringOrNull = prefs.getString("title", "");
            String s = "";
            if (stringOrNull == null) {
                stringOrNull = "";
            }
            // The page label stays empty when no page was stored, rather than showing page 0.
            String pageLabel = prefs.contains("page") ? FormatUtils.format("Page ", prefs.getInt("page", 0)) : "";
            String s2 = prefs.getString("text", "");
            if (s2 != null) {
                s = s2;
            }
            sampleHolder = new SampleHolder(stringOrNull, pageLabel, s, obj, false);
        }else{
            String title = JarvisReader.title;

            int pageNumber = readingPage.number;
            String body = readingPage.text;
            String obj2 = StringHelpers.removeSuffix(String.valueOf(JarvisReader.rate), ".0").concat("\u00D7");
            sampleHolder = new SampleHolder(title, FormatUtils.format("Page ", pageNumber), body, obj2, JarvisReader.playing);
        }

        String packageName = context.getPackageName();
        RemoteViews remoteViews = new RemoteViews(packageName, 2131558428);
        // A blank title or text is replaced by fixed placeholder wording.
        if (StringHelpers.isBlank((String) sampleHolder.title)){
            remoteViews.setTextViewText(2131361948, "Nothing to read yet");
        }else{
            remoteViews.setTextViewText(2131361948, (String) sampleHolder.title);
        }
        remoteViews.setTextViewText(2131361940, (String) sampleHolder.pageLabel);

        if (StringHelpers.isBlank((String) sampleHolder.text)){
            remoteViews.setTextViewText(2131361947, "Start Read in the PDF reader once; after that this panel carries on from here.");
        }else{
            remoteViews.setTextViewText(2131361947, (String) sampleHolder.text);
        }

        remoteViews.setTextViewText(2131361946, (String) sampleHolder.rate);
        remoteViews.setImageViewResource(2131361942, sampleHolder.playing ? 2131230900 : 2131230901);

        ValuePair[] buttons = new ValuePair[5];
        buttons[0] = new ValuePair(Integer.valueOf(2131361945), "slower");
        buttons[1] = new ValuePair(Integer.valueOf(2131361943), "prev");
        buttons[2] = new ValuePair(Integer.valueOf(2131361942), "toggle");
        buttons[3] = new ValuePair(Integer.valueOf(2131361941), "next");
        buttons[4] = new ValuePair(Integer.valueOf(2131361939), "faster");

        // Each control gets a pending intent carrying its command name.
        for (ValuePair pair : (List<ValuePair>) CollectionUtils2.asList(buttons)) {
            int intValue3 = ((Number) pair.id).intValue();
            String content = (String) pair.label;
            JarvisReader readerInstance3 = JarvisReader.INSTANCE;
            remoteViews.setOnClickPendingIntent(intValue3, JarvisReader.commandIntent(context, content));
        }
        instance.updateAppWidget(componentName, remoteViews);
    }
}
