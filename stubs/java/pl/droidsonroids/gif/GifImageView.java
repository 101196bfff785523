// Stand-in for android-gif-drawable (GIF decoder; the served package needs native code that cannot
// run on the JVM): an ImageView that shows an android:src GIF through the still GifDrawable.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;

import java.io.InputStream;

public class GifImageView extends android.widget.ImageView {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only android:src gets a GifDrawable here, whereas android-gif-drawable also does this
        // for android:background.
        int src = attrs.getAttributeResourceValue(ANDROID_NS, "src", 0);
        if (src != 0 && isGif(src)) {
            setImageDrawable(new GifDrawable(getResources(), src));
        }
    }

    private boolean isGif(int resId) {
        byte[] head = new byte[4];
        try (InputStream in = getResources().openRawResource(resId)) {
            return in.read(head) == 4 && "GIF8".equals(new String(head, "US-ASCII"));
        } catch (Exception e) {
            return false;
        }
    }
}
