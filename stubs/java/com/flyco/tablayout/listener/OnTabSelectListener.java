// Working replacement for flyco tab layout's OnTabSelectListener (com.flyco.tablayout.listener); written from its callers in this app.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
