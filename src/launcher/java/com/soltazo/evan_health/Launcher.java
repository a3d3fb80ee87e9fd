/*
 * Starts the app as Android would, with Robolectric as the host: launches MainActivity (which
 * registers the plugins and the voice channel on the engine stand-in), then places and updates
 * each home-screen widget from the values stored in HomeWidgetPreferences. Arguments of the form
 * key=value (separated by ';') are stored there first, as the Dart side would store them.
 * Prints the channels registered and what each widget shows. Not a test.
 */
package com.soltazo.evan_health;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class Launcher {
    public static void main(String[] args) {
        System.setProperty("launch.args", String.join(";", args));
        Result result = new JUnitCore().run(Request.method(Launcher.class, "launch"));
        for (Failure failure : result.getFailures()) failure.getException().printStackTrace();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences.Editor stored = context.getSharedPreferences("HomeWidgetPreferences", Context.MODE_PRIVATE).edit();
        for (String pair : System.getProperty("launch.args", "").split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) stored.putString(pair.substring(0, eq).trim(), pair.substring(eq + 1));
        }
        stored.commit();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("MainActivity started; channels registered:");
        for (String channel : activity.engine.dartExecutor.binaryMessenger.channels()) System.out.println("  " + channel);

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        System.out.println("Home-screen widgets:");
        for (Class<? extends AppWidgetProvider> provider : List.of(CaffeineWidgetProvider.class,
                MusclesWidgetProvider.class, NutritionWidgetProvider.class, RoadmapWidgetProvider.class,
                WorkoutWidgetProvider.class)) {
            int id = widgets.createWidget(provider, R.layout.widget);
            TextView text = widgets.getViewFor(id).findViewById(R.id.widget_text);
            System.out.println("  " + provider.getSimpleName() + ": " + text.getText());
        }
        activity.finish();
    }
}
