/*
 * Decodes the first audio track of a media file into a 16-bit PCM WAV file, reporting progress and
 * the outcome through DecodeOperateInterface. It runs synchronously on the caller's thread. The
 * extractor feeds compressed samples to a MediaCodec decoder while decoded buffers are drained
 * straight into the file. Because the total length is known only at the end, a 44-byte placeholder
 * is written first and overwritten with the real header afterwards. The codec and the extractor
 * are released on every path.
 */
package com.ixvera.ExamAssist.record.utils;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

/**
 * 用系统 MediaExtractor + MediaCodec 把 mp3 等音乐文件解码成 16 位 PCM 的 WAV 文件（在调用线程执行）
 */
public class DecodeEngine {

    /**
     * How long each dequeue of an input or output buffer waits, in microseconds (10 ms).
     */
    private static final long TIMEOUT_US = 10000;
    private static DecodeEngine sInstance;

    /**
     * Lazily created shared instance; synchronized so that concurrent first calls get the same
     * object.
     */
    public static synchronized DecodeEngine getInstance() {
        if (sInstance == null) {
            sInstance = new DecodeEngine();
        }
        return sInstance;
    }

    /**
     * Ends with decodeSuccess, or with decodeFail when there is no audio track or any exception is
     * thrown. Any number of updateDecodeProgress calls may come first.
     */
    public void convertMusicFileToWaveFile(String musicPath, String wavPath, DecodeOperateInterface listener) {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec codec = null;
        try {
            extractor.setDataSource(musicPath);
            int track = -1;
            MediaFormat format = null;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                // format keeps the format of the last track inspected; it is used only after a
                // match, when it belongs to the chosen track.
                format = extractor.getTrackFormat(i);
                if (format.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                    track = i;
                    break;
                }
            }
            if (track < 0) {
                listener.decodeFail();
                return;
            }
            extractor.selectTrack(track);
            int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            // Without a duration, progress is always reported as 0.
            long duration = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : 0;
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();

            File wav = new File(wavPath);
            long dataLength = 0;
            try (FileOutputStream out = new FileOutputStream(wav)) {
                // Placeholder header, overwritten after the loop once dataLength is known.
                out.write(new byte[44]);
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                boolean inputDone = false;
                int lastPercent = -1;
                while (true) {
                    // Input is fed only until the extractor runs dry; output keeps draining until
                    // the end-of-stream flag comes back out.
                    if (!inputDone) {
                        int in = codec.dequeueInputBuffer(TIMEOUT_US);
                        if (in >= 0) {
                            int size = extractor.readSampleData(codec.getInputBuffer(in), 0);
                            if (size < 0) {
                                // An empty buffer flagged end-of-stream tells the decoder no more
                                // input follows, so it flushes and later returns a buffer with the
                                // same flag.
                                codec.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                inputDone = true;
                            } else {
                                codec.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                                extractor.advance();
                            }
                        }
                    }
                    int outIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                    if (outIndex >= 0) {
                        ByteBuffer buffer = codec.getOutputBuffer(outIndex);
                        // Copies exactly info.size bytes starting at info.offset before the buffer
                        // is handed back with releaseOutputBuffer.
                        byte[] chunk = new byte[info.size];
                        buffer.position(info.offset);
                        buffer.get(chunk);
                        out.write(chunk);
                        dataLength += chunk.length;
                        codec.releaseOutputBuffer(outIndex, false);
                        // Percent is derived from the presentation time: 45,000,000 µs into a
                        // 180,000,000 µs track gives 25. The listener is told only when the value
                        // changes.
                        int percent = duration > 0 ? (int) (info.presentationTimeUs * 100 / duration) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            listener.updateDecodeProgress(percent);
                        }
                        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            break;
                        }
                    } else if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        // The decoder's actual output rate and channel count may differ from the
                        // track format, so the final header uses these values.
                        MediaFormat outFormat = codec.getOutputFormat();
                        sampleRate = outFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                        channels = outFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                    }
                }
            }
            try (RandomAccessFile raf = new RandomAccessFile(wav, "rw")) {
                // The file pointer starts at 0, so this overwrites only the placeholder header.
                // The header states 16 bits per sample, MediaCodec's default PCM output.
                raf.write(AudioEncodeUtil1.wavHeader(dataLength, sampleRate, channels, 16));
            }
            listener.decodeSuccess();
        } catch (Exception e) {
            LogUtil.e("decode " + musicPath + ": " + e);
            listener.decodeFail();
        } finally {
            if (codec != null) {
                codec.release();
            }
            extractor.release();
        }
    }
}
