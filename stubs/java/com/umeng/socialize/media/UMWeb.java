// Stand-in for the Umeng share SDK (share and sign-in service, not rebuilt): a web page to share.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        super(url);
    }
}
