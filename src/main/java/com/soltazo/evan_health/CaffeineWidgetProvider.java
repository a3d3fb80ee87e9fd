/*
 * Passes the key "caffeine" to BaseWidgetProvider; all behaviour is inherited unchanged.
 */
package com.soltazo.evan_health;

import unnamed.BaseWidgetProvider;

public final class CaffeineWidgetProvider extends BaseWidgetProvider {
    public CaffeineWidgetProvider() { super("caffeine"); }
}
