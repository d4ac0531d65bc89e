/*
 * Stand-in for io.github.zncmn.libyuv (a libyuv wrapper for Android), which no registry here
 * serves: the members YuvFrame calls, in plain Java.
 */
package io.github.zncmn.libyuv;

/** Converts YUV pixels to colour. */
public class YuvConvert {

    /**
     * NV21 (a Y plane, then interleaved V and U at half size) to 4 bytes a pixel, in the order
     * Bitmap.copyPixelsFromBuffer reads ARGB_8888: R, G, B, A.
     */
    public void toARGB(byte[] src, byte[] dst, int width, int height, YuvFormat format) {
        int uv = width * height;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int y = (src[row * width + col] & 0xff) - 16;
                int c = uv + (row / 2) * width + (col & ~1);
                int v = (src[c] & 0xff) - 128;
                int u = (src[c + 1] & 0xff) - 128;
                int o = (row * width + col) * 4;
                dst[o] = clamp(1.164f * y + 1.596f * v);
                dst[o + 1] = clamp(1.164f * y - 0.392f * u - 0.813f * v);
                dst[o + 2] = clamp(1.164f * y + 2.017f * u);
                dst[o + 3] = (byte) 255;
            }
        }
    }

    private static byte clamp(float value) {
        return (byte) Math.max(0, Math.min(255, Math.round(value)));
    }
}
