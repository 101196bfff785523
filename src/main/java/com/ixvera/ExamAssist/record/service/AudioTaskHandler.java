/*
 * Edits 16-bit PCM WAV files in two ways: cutting out a time range, and mixing two recordings with
 * a volume for each. Both public methods call readHeader to learn the channel count, the sample
 * rate and where the sample bytes lie. They then work on the raw bytes or on decoded samples and
 * pass the result to write, which puts a fresh 44-byte header from AudioEncodeUtil1 in front of
 * it. Any IOException is logged and turns into a null result. Sources are deleted only after the
 * output has been written.
 */
package com.ixvera.ExamAssist.record.service;

import com.ixvera.ExamAssist.record.utils.AudioEncodeUtil1;
import com.ixvera.ExamAssist.record.utils.LogUtil;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 16 位 PCM 的 WAV 文件处理：按时间裁剪、两路混音；结果写在源文件旁边，失败时返回 null
 */
public class AudioTaskHandler {

    /** 一个 WAV 文件的格式与数据位置 */
    private static class Wav {
        int channels;
        int sampleRate;
        /**
         * Byte offset of the first sample, just past the data chunk's 8-byte header.
         */
        long dataStart;
        /**
         * Number of sample bytes to use, capped to what the file really holds after dataStart.
         */
        long dataLength;
    }

    /**
     * Times become byte offsets of whole frames. For stereo at 44100 Hz a frame is 4 bytes, so 1.5
     * s starts at (long)(1.5*44100)*4 = 264600. Both ends are clamped to the data length, so a
     * start past the end gives an empty output file rather than an error.
     */
    public String cutAudio(String wavPath, float startSecond, float endSecond, boolean deleteSource) {
        String outPath = wavPath.replace(".wav", "") + "_cut.wav";
        try (RandomAccessFile in = new RandomAccessFile(wavPath, "r")) {
            Wav wav = readHeader(in);
            // Bytes per frame, taking 2 bytes per sample as every method here does.
            int frame = wav.channels * 2;
            long from = Math.min(wav.dataLength, (long) (startSecond * wav.sampleRate) * frame);
            long to = Math.min(wav.dataLength, (long) (endSecond * wav.sampleRate) * frame);
            // An end time before the start time yields zero bytes instead of a negative array
            // size.
            byte[] data = new byte[(int) Math.max(0, to - from)];
            in.seek(wav.dataStart + from);
            in.readFully(data);
            write(outPath, data, wav);
        } catch (IOException e) {
            LogUtil.e("cutAudio: " + e.getMessage());
            return null;
        }
        // The source is deleted only on success, because the failure path has already returned
        // null.
        if (deleteSource) {
            new File(wavPath).delete();
        }
        return outPath;
    }

    /**
     * 按音量混合两路声音，输出采用第一路的格式；keepFirstLength 为 true 时时长取第一路，否则取较长的一路
     */
    public String mixAudio(String firstPath, String secondPath, float firstVolume, float secondVolume, boolean deleteSources, boolean keepFirstLength) {
        String outPath = firstPath.replace(".wav", "") + "_mix.wav";
        try (RandomAccessFile a = new RandomAccessFile(firstPath, "r"); RandomAccessFile b = new RandomAccessFile(secondPath, "r")) {
            Wav wa = readHeader(a);
            Wav wb = readHeader(b);
            // Both inputs are read fully into memory as signed 16-bit samples.
            short[] sa = samples(a, wa);
            short[] sb = samples(b, wb);
            long framesA = sa.length / wa.channels;
            long framesB = sb.length / wb.channels;
            // Frame counts, not sample counts, are compared so that a mono file and a stereo file
            // line up in time.
            int frames = (int) (keepFirstLength ? framesA : Math.max(framesA, framesB));
            byte[] out = new byte[frames * wa.channels * 2];
            for (int f = 0; f < frames; f++) {
                for (int c = 0; c < wa.channels; c++) {
                    // Past the end of the shorter input, that input contributes silence (0).
                    float va = f < framesA ? sa[f * wa.channels + c] : 0;
                    // When the second file has fewer channels, its last channel is reused, so a
                    // mono second track is added to every channel of the first. Extra channels of
                    // the second file are dropped.
                    float vb = f < framesB ? sb[f * wb.channels + Math.min(c, wb.channels - 1)] : 0;
                    int mixed = Math.round(va * firstVolume + vb * secondVolume);
                    // Clamps to the 16-bit range so loud sums saturate instead of wrapping:
                    // 30000*1.0 + 10000*1.0 = 40000 becomes 32767.
                    mixed = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, mixed));
                    int at = (f * wa.channels + c) * 2;
                    // The sample is stored little-endian, low byte first.
                    out[at] = (byte) mixed;
                    out[at + 1] = (byte) (mixed >> 8);
                }
            }
            // The header takes only the first file's rate and channels; the second file's sample
            // rate is never consulted.
            write(outPath, out, wa);
        } catch (IOException e) {
            LogUtil.e("mixAudio: " + e.getMessage());
            return null;
        }
        if (deleteSources) {
            new File(firstPath).delete();
            new File(secondPath).delete();
        }
        return outPath;
    }

    /**
     * Walks the RIFF chunk list after the 12-byte RIFF/WAVE preamble. It fills channels and sample
     * rate from the fmt chunk and stops at the first data chunk, leaving the file pointer on the
     * first sample. A file with no data chunk ends in an EOF from readFully, which callers handle
     * like any other IOException. If fmt does not come before data, channels and rate stay 0.
     */
    private static Wav readHeader(RandomAccessFile in) throws IOException {
        byte[] riff = new byte[12];
        in.readFully(riff);
        if (!new String(riff, 0, 4).equals("RIFF") || !new String(riff, 8, 4).equals("WAVE")) {
            throw new IOException("not a WAV file");
        }
        Wav wav = new Wav();
        byte[] chunk = new byte[8];
        while (true) {
            in.readFully(chunk);
            String id = new String(chunk, 0, 4);
            // Chunk sizes are unsigned 32-bit little-endian values; the mask keeps sizes above
            // 2^31 positive.
            long size = littleInt(chunk, 4) & 0xFFFFFFFFL;
            if (id.equals("fmt ")) {
                byte[] fmt = new byte[(int) size];
                in.readFully(fmt);
                // In the fmt body, bytes 2–3 hold the channel count and bytes 4–7 the sample rate,
                // both little-endian.
                wav.channels = (fmt[2] & 0xFF) | (fmt[3] & 0xFF) << 8;
                wav.sampleRate = littleInt(fmt, 4);
            } else if (id.equals("data")) {
                wav.dataStart = in.getFilePointer();
                // Caps the declared size to the bytes actually present, so a header claiming more
                // data than the file holds does not lead to reads past the end.
                wav.dataLength = Math.min(size, in.length() - wav.dataStart);
                return wav;
            } else {
                // Any other chunk is skipped by its declared size.
                in.seek(in.getFilePointer() + size);
            }
        }
    }

    /**
     * Decodes the whole data chunk into signed 16-bit little-endian samples; a trailing odd byte
     * is dropped.
     */
    private static short[] samples(RandomAccessFile in, Wav wav) throws IOException {
        byte[] data = new byte[(int) wav.dataLength];
        in.seek(wav.dataStart);
        in.readFully(data);
        short[] s = new short[data.length / 2];
        for (int i = 0; i < s.length; i++) {
            // The high byte is left unmasked so its sign extends and gives the sample its sign.
            s[i] = (short) ((data[2 * i] & 0xFF) | data[2 * i + 1] << 8);
        }
        return s;
    }

    /**
     * Truncates an existing file first, so a shorter result leaves no stale tail, then writes a
     * 16-bit header followed by the data.
     */
    private static void write(String path, byte[] data, Wav format) throws IOException {
        try (RandomAccessFile out = new RandomAccessFile(path, "rw")) {
            out.setLength(0);
            out.write(AudioEncodeUtil1.wavHeader(data.length, format.sampleRate, format.channels, 16));
            out.write(data);
        }
    }

    /**
     * Reads four bytes at the offset as a little-endian int.
     */
    private static int littleInt(byte[] b, int at) {
        return (b[at] & 0xFF) | (b[at + 1] & 0xFF) << 8 | (b[at + 2] & 0xFF) << 16 | (b[at + 3] & 0xFF) << 24;
    }
}
