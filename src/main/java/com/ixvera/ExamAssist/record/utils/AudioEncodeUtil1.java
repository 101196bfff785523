/*
 * Builds the standard 44-byte PCM WAV header and uses it to turn a raw PCM file into a WAV file by
 * copying the bytes in after the header. wavHeader is also used by AudioTaskHandler and
 * DecodeEngine to put headers on their output.
 */
package com.ixvera.ExamAssist.record.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * PCM 转 WAV：在原始 PCM 数据前写入 44 字节的 WAV 文件头
 */
public class AudioEncodeUtil1 {

    /**
     * Returns false when the source is missing or any read or write fails. The header's length is
     * taken from the PCM file size before copying starts.
     */
    public static boolean convertPcm2Wav(String inPcmPath, String outWavPath, int sampleRate, int channels, int bitNum) {
        File pcm = new File(inPcmPath);
        if (!pcm.exists()) {
            return false;
        }
        File wav = new File(outWavPath);
        if (wav.getParentFile() != null) {
            wav.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(pcm); OutputStream out = new FileOutputStream(wav)) {
            out.write(wavHeader(pcm.length(), sampleRate, channels, bitNum));
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            LogUtil.e("convertPcm2Wav: " + e.getMessage());
            return false;
        }
    }

    /**
     * Writes the fields little-endian at their fixed offsets. For example, 44100 Hz mono 16-bit
     * gives a byte rate of 88200 and a block align of 2. The RIFF size is the data length plus 36,
     * the header bytes that follow the RIFF size field.
     */
    public static byte[] wavHeader(long dataLength, int sampleRate, int channels, int bitNum) {
        int byteRate = sampleRate * channels * bitNum / 8;
        byte[] h = new byte[44];
        System.arraycopy("RIFF".getBytes(), 0, h, 0, 4);
        putInt(h, 4, (int) (dataLength + 36));
        System.arraycopy("WAVEfmt ".getBytes(), 0, h, 8, 8);
        // 16 is the fmt chunk's body size, and the format code 1 below marks uncompressed PCM.
        putInt(h, 16, 16);
        putShort(h, 20, 1);
        putShort(h, 22, channels);
        putInt(h, 24, sampleRate);
        putInt(h, 28, byteRate);
        putShort(h, 32, channels * bitNum / 8);
        putShort(h, 34, bitNum);
        System.arraycopy("data".getBytes(), 0, h, 36, 4);
        putInt(h, 40, (int) dataLength);
        return h;
    }

    private static void putInt(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) (v >> (8 * i));
        }
    }

    private static void putShort(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
    }
}
