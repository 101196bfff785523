/*
 * Records microphone audio as 44100 Hz mono 16-bit PCM into a file on a background thread. start
 * opens an AudioRecord and launches a writer thread that copies whatever the recorder delivers
 * into the file until mRecording turns false. stop clears that flag and joins the thread, so the
 * file is complete and the recorder released once stop returns.
 */
package com.ixvera.ExamAssist.record.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 从麦克风录制 44100Hz、单声道、16 位的 PCM 文件（录音结果页按此格式转 WAV）
 */
public class PcmRecorder {

    private static final int SAMPLE_RATE = 44100;
    /**
     * Written by the caller's thread and read by the writer thread, hence volatile.
     */
    private volatile boolean mRecording;
    private Thread mThread;

    public void start(final String pcmPath) {
        // At least 4096 bytes; a negative error code from getMinBufferSize also falls back to
        // 4096.
        final int bufferSize = Math.max(4096, AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
        final AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        // Creates the parent folders so the writer thread can open the path.
        new File(pcmPath).getParentFile().mkdirs();
        // Set before the thread starts so its loop does not exit at once.
        mRecording = true;
        record.startRecording();
        mThread = new Thread() {
            @Override
            public void run() {
                byte[] buffer = new byte[bufferSize];
                try (FileOutputStream out = new FileOutputStream(pcmPath)) {
                    while (mRecording) {
                        int n = record.read(buffer, 0, buffer.length);
                        if (n > 0) {
                            out.write(buffer, 0, n);
                        }
                    }
                } catch (IOException e) {
                    LogUtil.e("record: " + e.getMessage());
                } finally {
                    // The thread owns the recorder and stops and releases it whether the loop ends
                    // normally or on an I/O error.
                    record.stop();
                    record.release();
                }
            }
        };
        mThread.start();
    }

    public boolean isRecording() {
        return mRecording;
    }

    /** 停止并等待文件写完 */
    public void stop() {
        // With no thread started this only clears the flag. An interrupted wait restores the
        // interrupt status and leaves the thread to finish on its own.
        mRecording = false;
        if (mThread != null) {
            try {
                mThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            mThread = null;
        }
    }
}
