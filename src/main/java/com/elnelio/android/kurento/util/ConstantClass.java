/*
 * Codec name strings and integer dimensions; the four dimensions are non-final statics, so any
 * code can reassign them.
 */
package com.elnelio.android.kurento.util;

public class ConstantClass {
    public static final String CONNECTION_H264 = "H264";
    public static final String CONNECTION_VP8 = "VP8";

    public static int WHITE_BOARD_WIDTH = 855;
    public static int WHITE_BOARD_HEIGHT = 400;
    public static int REAL_WIDTH =  720;
    public static int REAL_HEIGHT = 1550;
}
