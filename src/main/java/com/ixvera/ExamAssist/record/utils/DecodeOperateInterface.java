/*
 * Callbacks from DecodeEngine, invoked on the thread that runs the decode.
 */
package com.ixvera.ExamAssist.record.utils;

/**
 * 音频解码的进度与结果回调
 */
public interface DecodeOperateInterface {
    void updateDecodeProgress(int percent);

    void decodeSuccess();

    void decodeFail();
}
