// Stand-in for the jaygoo MP3 converter, whose native LAME encoder is not served: it hands the
// encoding on to jump3r (de.sciss:jump3r), a served pure-Java port of LAME, with the bit rate and
// quality given to init. The input is a WAV file, as its callers pass.
package jaygoo.library.converter;

import android.util.Log;

public class Mp3Converter {
    private static int sBitRate = 128;
    private static int sQuality = 5;

    /**
     * Keeps only outBitRate and quality; the sample rates, channels and mode that native LAME uses
     * are ignored.
     */
    public static void init(int inSampleRate, int channels, int mode, int outSampleRate, int outBitRate, int quality) {
        sBitRate = outBitRate;
        sQuality = quality;
    }

    public static void convertMp3(String inputPath, String mp3Path) {
        try {
            new de.sciss.jump3r.Main().run(new String[]{"--silent", "-b", "" + sBitRate, "-q", "" + sQuality, inputPath, mp3Path});
        } catch (java.io.IOException e) {
            Log.e("Mp3Converter", "not written: " + mp3Path, e);
        }
    }
}
