// Stand-in for PictureSelector (device gallery and camera picker, not served): in place of the
// picker screen it finishes at once, with RESULT_OK and the media queued by
// PictureSelector.setNextResult, or RESULT_CANCELED when none is queued. Without compression here,
// a compress request keeps the original file as the compressed one.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class PictureSelectorActivity extends Activity {
    static final String EXTRA_COMPRESS = "extra_compress";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<LocalMedia> media = PictureSelector.takeNextResult();
        if (media == null) {
            setResult(RESULT_CANCELED);
        } else {
            if (getIntent().getBooleanExtra(EXTRA_COMPRESS, false)) {
                for (LocalMedia item : media) {
                    if (item.getCompressPath() == null) {
                        item.setCompressPath(item.getPath());
                    }
                }
            }
            setResult(RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT_MEDIA, media));
        }
        finish();
    }
}
