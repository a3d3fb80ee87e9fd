/*
 * Checks under Robolectric that each home-screen widget provider shows text from the
 * HomeWidgetPreferences file in its widget_text view. Values are written with commit, so they are
 * stored before a widget is created or an update is sent. update hands the provider the same
 * broadcast a system refresh sends. The nutrition widget switches between its today text and its
 * blank text depending on the stored day.
 */
package com.soltazo.evan_health;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));

    private SharedPreferences prefs() {
        return context.getSharedPreferences("HomeWidgetPreferences", Context.MODE_PRIVATE);
    }

    private String shown(int id) {
        // Renders the view the manager holds for that widget id and reads the text shown in
        // widget_text.
        return String.valueOf(((TextView) widgets.getViewFor(id).findViewById(R.id.widget_text)).getText());
    }

    /** The update broadcast that AppWidgetManager delivers to the provider's receiver. */
    private void update(AppWidgetProvider provider, int id) {
        // onReceive with ACTION_APPWIDGET_UPDATE and a single id makes AppWidgetProvider dispatch
        // to onUpdate for that one widget.
        provider.onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
    }

    @Test
    public void plainWidgetsShowTheirStoredTextAndFollowUpdates() {
        Map<String, Class<? extends AppWidgetProvider>> plain = Map.of("caffeine", CaffeineWidgetProvider.class,
                "muscles", MusclesWidgetProvider.class, "roadmap", RoadmapWidgetProvider.class,
                "workout", WorkoutWidgetProvider.class);
        // Each preference key is the widget name with the hw_ prefix.
        plain.keySet().forEach(key -> prefs().edit().putString("hw_" + key, "text of " + key).commit());
        plain.forEach((key, provider) ->
                assertEquals("text of " + key, shown(widgets.createWidget(provider, R.layout.widget))));

        // A new widget first shows the old text. Changing the preference and sending the update
        // must redraw it.
        int caffeine = widgets.createWidget(CaffeineWidgetProvider.class, R.layout.widget);
        prefs().edit().putString("hw_caffeine", "3 cafés").commit();
        update(new CaffeineWidgetProvider(), caffeine);
        assertEquals("3 cafés", shown(caffeine));
    }

    @Test
    public void nutritionWidgetShowsTodayOnlyForTodaysDate() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        prefs().edit().putString("hw_today", "1800 kcal").putString("hw_today_blank", "—").commit();
        int id = widgets.createWidget(NutritionWidgetProvider.class, R.layout.widget);
        // No hw_today_day is stored yet, so the blank text is shown even though hw_today exists.
        assertEquals("—", shown(id));

        // Only a stored day equal to today, formatted as yyyy-MM-dd, lets hw_today show.
        prefs().edit().putString("hw_today_day", today).commit();
        update(new NutritionWidgetProvider(), id);
        assertEquals("1800 kcal", shown(id));

        // Any other date, here a past one, falls back to the blank text.
        prefs().edit().putString("hw_today_day", "2001-01-01").commit();
        update(new NutritionWidgetProvider(), id);
        assertEquals("—", shown(id));
    }
}
