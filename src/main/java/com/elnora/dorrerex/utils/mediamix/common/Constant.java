package com.elnora.dorrerex.utils.mediamix.common;

/**
 * Constants of the audio mixing code.
 */
public class Constant {

    public static final String SUFFIX_WAV = ".wav";
}
