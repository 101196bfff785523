// Stand-in for PictureSelector (device gallery and camera picker, not served): its image preview
// screen, named by the app only as a type; nothing here starts it.
package com.luck.picture.lib;

import android.support.v4.app.FragmentActivity;

public class PicturePreviewActivity extends FragmentActivity {
}
