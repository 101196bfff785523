// Stand-in for the jaygoo MP3 converter (native LAME encoder, not served). No MP3 encoder runs
// here: convertMp3 writes no output file and logs that, so a caller that goes on to use the
// output finds it missing rather than a file that is not MP3.
package jaygoo.library.converter;

import android.util.Log;

public class Mp3Converter {
    public static void init(int inSampleRate, int channels, int mode, int outSampleRate, int outBitRate, int quality) {
    }

    public static void convertMp3(String inputPath, String mp3Path) {
        Log.w("Mp3Converter", "no MP3 encoder, not written: " + mp3Path);
    }
}
