/*
 * Stand-in for FlycoTabLayout's CustomTabEntity (com.flyco.tablayout.listener.CustomTabEntity):
 * what one tab of a CommonTabLayout shows.
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    /** Drawable resource of the icon while the tab is selected. */
    int getTabSelectedIcon();

    /** Drawable resource of the icon while the tab is not selected. */
    int getTabUnselectedIcon();
}
