/*
 * Lists four home tabs, each fixed to the route string passed to its constructor, which getRoute
 * returns unchanged.
 */
package com.evriren.pgapp.pgapplication.ui.home;

public enum HomeTab {

    HOME("home"),
    REWARDS("reward_catalog"),
    NOTIFICATIONS("notifications"),
    PARENTING("Parenting");

    private final String route;

    HomeTab(String route) {
        this.route = route;
    }

    public String getRoute() {
        return route;
    }
}
