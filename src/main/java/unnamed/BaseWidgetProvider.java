/*
 * A home-screen widget that shows one text the Flutter side stored through home_widget
 * (SharedPreferences "HomeWidgetPreferences", key "hw_" + key).
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import com.soltazo.evan_health.R;

public abstract class BaseWidgetProvider extends AppWidgetProvider {
    public static final String PREFS = "HomeWidgetPreferences";

    public final String key;

    protected BaseWidgetProvider(String key) { this.key = key; }

    /**
     * A provider built with key "x" reads "hw_x". When nothing is stored there, this answers null,
     * and onUpdate passes that null on to the text view.
     */
    public String loadContent(SharedPreferences prefs) { return prefs.getString("hw_" + key, null); }

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] ids) {
        // The text is read once, and the same text goes to every id given. An empty ids array
        // reads the preferences but updates no widget.
        String text = loadContent(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE));
        for (int id : ids) {
            // A new RemoteViews is built for each id from the shared widget layout.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
            views.setTextViewText(R.id.widget_text, text);
            manager.updateAppWidget(id, views);
        }
    }
}
