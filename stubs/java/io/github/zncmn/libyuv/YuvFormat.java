/*
 * Stand-in for io.github.zncmn.libyuv (a libyuv wrapper for Android), which no registry here
 * serves: the members YuvFrame calls, in plain Java.
 */
package io.github.zncmn.libyuv;

/** Layouts of YUV pixels. */
public enum YuvFormat {
    NV21
}
