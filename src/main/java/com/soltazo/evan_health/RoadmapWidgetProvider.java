/*
 * Passes the key "roadmap" to BaseWidgetProvider; all behaviour is inherited unchanged.
 */
package com.soltazo.evan_health;

import unnamed.BaseWidgetProvider;

public final class RoadmapWidgetProvider extends BaseWidgetProvider {
    public RoadmapWidgetProvider() { super("roadmap"); }
}
