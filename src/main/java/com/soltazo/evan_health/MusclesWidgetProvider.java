/*
 * Passes the key "muscles" to BaseWidgetProvider; all behaviour is inherited unchanged.
 */
package com.soltazo.evan_health;

import unnamed.BaseWidgetProvider;

public final class MusclesWidgetProvider extends BaseWidgetProvider {
    public MusclesWidgetProvider() { super("muscles"); }
}
