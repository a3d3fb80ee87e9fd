/*
 * Passes the key "workout" to BaseWidgetProvider; all behaviour is inherited unchanged.
 */
package com.soltazo.evan_health;

import unnamed.BaseWidgetProvider;

public final class WorkoutWidgetProvider extends BaseWidgetProvider {
    public WorkoutWidgetProvider() { super("workout"); }
}
