package com.elnora.dorrerex.utils.mediamix.callback;

/**
 * Progress and result of decoding one audio file to WAV.
 */
public interface DecodeOperateInterface {

    /**
     * @param progress percent decoded, 0 to 100
     */
    void updateDecodeProgress(int progress);

    void decodeSuccess();

    void decodeFail();
}
