// Stand-in for the oom piano keyboard library's sound player (not served). The library's recorded
// piano notes are not here, so each key's note is made as a short decaying tone (WAV in the cache
// dir, written the first time the key is played) and played through SoundPool.
package tech.oom.library.sound;

import android.content.Context;
import android.media.SoundPool;
import android.util.SparseIntArray;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SoundPlayUtils {
    private static final int SAMPLE_RATE = 22050;
    private static SoundPool sSoundPool;
    private static File sDir;
    private static final SparseIntArray sSoundIds = new SparseIntArray();

    public static void init(Context context) {
        if (sSoundPool != null) {
            return;
        }
        sDir = context.getCacheDir();
        sSoundPool = new SoundPool.Builder().setMaxStreams(10).build();
        // 新加载的音在加载完后播放
        sSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                if (status == 0) {
                    soundPool.play(sampleId, 1, 1, 1, 0, 1);
                }
            }
        });
    }

    /** key: 0 = A0 ... 87 = C8 */
    public static void play(int key) {
        if (sSoundPool == null) {
            return;
        }
        int soundId = sSoundIds.get(key);
        if (soundId != 0) {
            sSoundPool.play(soundId, 1, 1, 1, 0, 1);
            return;
        }
        File file = new File(sDir, "piano_key_" + key + ".wav");
        try {
            if (!file.exists()) {
                writeTone(file, 440 * Math.pow(2, (key - 48) / 12.0));
            }
            sSoundIds.put(key, sSoundPool.load(file.getPath(), 1));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 16 位单声道 WAV
    private static void writeTone(File file, double freq) throws IOException {
        int samples = SAMPLE_RATE;
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + samples * 2));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(SAMPLE_RATE));
            out.writeInt(Integer.reverseBytes(SAMPLE_RATE * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(samples * 2));
            for (int i = 0; i < samples; i++) {
                double t = (double) i / SAMPLE_RATE;
                double w = 2 * Math.PI * freq * t;
                double v = (Math.sin(w) + 0.4 * Math.sin(2 * w) + 0.2 * Math.sin(3 * w)) * Math.exp(-4 * t);
                out.writeShort(Short.reverseBytes((short) (v * 16000)));
            }
        }
    }
}
