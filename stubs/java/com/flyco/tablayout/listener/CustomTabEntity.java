// Working replacement for flyco tab layout's CustomTabEntity (com.flyco.tablayout.listener); written from its callers in this app.
package com.flyco.tablayout.listener;

/** One tab of a CommonTabLayout: its title and its selected and unselected icons (0: none). */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
