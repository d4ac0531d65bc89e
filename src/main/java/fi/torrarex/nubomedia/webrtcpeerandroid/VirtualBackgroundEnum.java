/*
 * Lists the virtual background modes: none, blur or image.
 */
package fi.torrarex.nubomedia.webrtcpeerandroid;

enum VirtualBackgroundEnum  {
        NONE,
        BLUR,
        IMAGE
    }
