// Stand-in for android-gif-drawable (GIF decoder; the served package needs native code that cannot
// run on the JVM): shows the GIF's first frame as a still bitmap, so there is nothing to loop.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

public class GifDrawable extends BitmapDrawable {
    public GifDrawable(Resources res, int id) {
        super(res, BitmapFactory.decodeResource(res, id));
    }

    /**
     * Empty in this stub, whereas android-gif-drawable sets how many times the animation plays.
     */
    public void setLoopCount(int loopCount) {
    }
}
