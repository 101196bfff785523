// Working replacement for youth banner's OnBannerListener (com.youth.banner.listener); written from its callers in this app.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
