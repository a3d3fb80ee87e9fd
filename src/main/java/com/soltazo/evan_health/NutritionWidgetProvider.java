/*
 * Picks between two stored strings by comparing a saved day with the current date.
 */
package com.soltazo.evan_health;

import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import unnamed.BaseWidgetProvider;

public final class NutritionWidgetProvider extends BaseWidgetProvider {
    public NutritionWidgetProvider() { super("today"); }

    /** Returns the stored today text only if it was recorded for today's
     *  date. Otherwise returns the blank/placeholder string, so a stale
     *  value from a previous day never displays. */
    @Override
    public final String loadContent(SharedPreferences prefs) {
        // Locale.US fixes the digits, so the exact-text comparison below does not depend on the
        // device locale; a missing "hw_today_day" (null) never equals today, so the blank key is
        // chosen.
        String today = new SimpleDateFormat("yyyy-MM-dd",
                Locale.US).format(new Date());
        String dartDay = prefs.getString("hw_today_day", null);
        String key = Objects.equals(dartDay, today) ? "hw_today" : "hw_today_blank";
        return prefs.getString(key, null);
    }
}
