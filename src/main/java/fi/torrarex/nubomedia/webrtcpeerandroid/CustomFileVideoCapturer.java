/*
 * Plays a .y4m video file as a WebRTC video source by reading raw I420 frames and passing them to
 * the capturer observer on a timer. The inner reader parses the header line once, at construction,
 * for width and height, and records where frame data begins. Each later call reads a frame
 * delimiter and then the Y, U and V planes straight into a newly allocated buffer, rewinding to
 * the first frame at end of file. startCapture schedules tick, which pulls one frame, hands it to
 * the observer and releases it. initialize must run before startCapture so the observer is set,
 * and dispose closes the file.
 */
package fi.torrarex.nubomedia.webrtcpeerandroid;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.webrtc.CapturerObserver;
import org.webrtc.JavaI420Buffer;
import org.webrtc.Logging;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoFrame;

public class CustomFileVideoCapturer implements VideoCapturer {
    private final VideoReader videoReader;
    private CapturerObserver capturerObserver;
    private Timer timer;
    private boolean timerState = false;
    private static final String TAG = CustomFileVideoCapturer.class.getCanonicalName();
    /**
     * Each returned frame belongs to the caller, which must release it.
     */
    private interface VideoReader {
        VideoFrame getNextFrame() throws Exception;
        void close();
    }

    /**
     * Read video data from file for the .y4m container.
     */
    private static class VideoReaderY4M implements VideoReader {
        private static final String TAG = "VideoReaderY4M";
        private static final String Y4M_FRAME_DELIMETER = "FRAME";
        private final int frameWidth;
        private final int frameHeight;
        // First char after header
        private final long videoStart;
        /**
         * Six bytes: the five delimiter letters plus the one byte after them, read before every
         * frame's planes.
         */
        private final static int  FRAME_DELIMETER_LENGTH = Y4M_FRAME_DELIMETER.length() + 1;

        private final RandomAccessFile mediaFile;
        private final FileChannel mediaFileChannel;

        public VideoReaderY4M(String file) throws IOException {
            mediaFile = new RandomAccessFile(file, "r");
            mediaFileChannel = mediaFile.getChannel();
            try {

            StringBuilder builder = new StringBuilder();

            // RandomAccessFile and its channel share one file position, so reading byte by byte
            // here leaves the channel at the first byte after the header line.
            for (;;) {
                int c = mediaFile.read();
                if (c == -1) {
                    // End of file reached.
                    throw new RuntimeException("Found end of file before end of header for file: " + file);
                }
                if (c == '\n') {
                    // End of header found.
                    break;
                }
                builder.append((char) c);
            }
            videoStart = mediaFileChannel.position();
            String header = builder.toString();
            // Tokens look like "W640", "H480" or "C420jpeg". An empty token from two adjacent
            // spaces makes charAt(0) throw, which the catch below handles by closing the file.
            String[] headerTokens = header.split("[ ]");
            int w = 0;
            int h = 0;
            String colorSpace = "";
            for (String tok : headerTokens) {
                char c = tok.charAt(0);
                switch (c) {
                    case 'W':
                        w = Integer.parseInt(tok.substring(1));
                        break;
                    case 'H':
                        h = Integer.parseInt(tok.substring(1));
                        break;
                    case 'C':
                        colorSpace = tok.substring(1);
                        break;
                }
            }
            Logging.d(TAG, "Color space: " + colorSpace);
            // I420 chroma planes are half size in each direction, so 640x480 gives a 307200-byte Y
            // plane and two 76800-byte U and V planes.
            if (w % 2 == 1 || h % 2 == 1) {
                throw new IllegalArgumentException("Does not support odd width or height");
            }
            frameWidth = w;
            frameHeight = h;
            Logging.d(TAG, "frame dim: (" + frameWidth + ", " + frameHeight + ")");
            } catch (IOException | RuntimeException e) {
                // The fields are final and construction fails, so no one else can ever close this
                // file.
                mediaFile.close();
                throw e;
            }
        }

        @Override
        public VideoFrame getNextFrame() throws Exception {

            final long captureTimeNs =
                    TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime());
            // A fresh buffer per frame, because the observer may still hold the previous one.
            final JavaI420Buffer buffer = JavaI420Buffer.allocate(frameWidth, frameHeight);
            final ByteBuffer dataY = buffer.getDataY();
            final ByteBuffer dataU = buffer.getDataU();
            final ByteBuffer dataV = buffer.getDataV();

            try {
                ByteBuffer frameDelim = ByteBuffer.allocate(FRAME_DELIMETER_LENGTH);

                int nBytesRead = mediaFileChannel.read(frameDelim);
                // A short read means the end of the file was reached.
                if (nBytesRead < FRAME_DELIMETER_LENGTH) {
                    // End of file: rewind to the first frame and loop the video.
                    Log.d(TAG, "frameDelim : " + mediaFileChannel.read(frameDelim)+"<"+FRAME_DELIMETER_LENGTH);
                    Log.d(TAG, "start: " + videoStart);
                    mediaFileChannel.position(videoStart);
                    frameDelim.clear();
                    int nBytesRead1 =mediaFileChannel.read(frameDelim);
                    // Still short after the rewind means the file holds no frame, and the freshly
                    // allocated buffer is returned without any plane being read.
                    if(nBytesRead1 < FRAME_DELIMETER_LENGTH){
                        Log.d(TAG, "frameDelim : start: " + videoStart +" : "+ mediaFileChannel.read(frameDelim)+"<"+FRAME_DELIMETER_LENGTH);
                        return new VideoFrame(buffer, 0, captureTimeNs);
                    }

                }

                // Each read fills its plane up to the plane's capacity, so the three reads consume
                // one frame, 460800 bytes at 640x480.
                nBytesRead = mediaFileChannel.read(dataY);
                nBytesRead = mediaFileChannel.read(dataU);
                nBytesRead = mediaFileChannel.read(dataV);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }

            return new VideoFrame(buffer, 0, captureTimeNs);
        }

        @Override
        public void close() {
            try {
                mediaFile.close();
            } catch (IOException e) {
                Logging.e(TAG, "Problem closing file", e);
            }
        }
    }
    /**
     * Runs on the Timer thread. Catching every exception here keeps one bad frame from stopping
     * the timer's later runs.
     */
    public  void tick(){
        Log.d(TAG,"tick() called");
        try {
            final VideoFrame videoFrame = videoReader.getNextFrame();
           capturerObserver.onFrameCaptured(videoFrame);

           videoFrame.release();

        }catch (Exception e){
            Log.e(TAG, e.getMessage());
        }
        Log.d(TAG,"tick() finished");
    }
    /**
     * Opens the given .y4m file for reading.
     */

    public CustomFileVideoCapturer(String inputFile) throws IOException {
        // Header errors surface here as the reader's exceptions, and the file is already closed.
        try {
            videoReader = new VideoReaderY4M(inputFile);
        } catch (IOException e) {
            Logging.d("CustomFileVideoCapturer", "Could not open video file: " + inputFile);
            throw e;
        }

    }


    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver capturerObserver) {
        this.capturerObserver = capturerObserver;
    }

    @Override
    public void startCapture(int width, int height, int frameRate) {
        // A frame rate of 30 gives a 33 ms period, and a frame rate of 0 throws
        // ArithmeticException at this division.
        Log.d(TAG,"startCapture() called --> "+(1000/frameRate));
        timer = new Timer();
        // The first frame comes after one second, then one frame every 1000/frameRate ms.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.d(TAG,"TimerTask initialised");
                tick();
            }
        }, 1000, 1000 / frameRate);
    }

    @Override
    public void stopCapture() {
        Log.d(TAG,"stopCapture() called");
        // Each startCapture creates a new Timer, so cancelling this one ends only the current
        // capture.
        timer.purge();
        timer.cancel();
    }

    @Override
    public void changeCaptureFormat(int width, int height, int frameRate) {

    }

    @Override
    public void dispose() {
        Log.d(TAG,"dispose() called");
        videoReader.close();
    }

    @Override
    public boolean isScreencast() {
        return false;
    }
}
