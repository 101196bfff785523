// Working replacement for youth banner's BannerConfig (com.youth.banner); written from its callers in this app.
package com.youth.banner;

public class BannerConfig {

    /** 底部圆点指示器 */
    public static final int CIRCLE_INDICATOR = 1;
}
