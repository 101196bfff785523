// Stand-in for the Umeng share SDK (share and sign-in service, not rebuilt): the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, MORE
}
