/*
 * Samples the microphone level by running a MediaRecorder that writes to /dev/null and reading its
 * peak amplitude. The level can be read raw, smoothed with an exponential moving average, or as a
 * decibel figure. start must come first, since every reading is 0 while no recorder exists, and
 * stop releases the recorder.
 */
package com.elnelio.android.ui.utils;

import android.media.MediaRecorder;

import java.io.IOException;

import org.apache.commons.lang.exception.ExceptionUtils;

public class SoundMeter {

    private MediaRecorder mRecorder = null;
    /**
     * Shared smoothing state: getAmplitudeEMA and soundDb both overwrite it, and a successful
     * start resets it to 0.
     */
    private double mEMA = 0.0;
    private static final double EMA_FILTER = 0.6;
    private static final String TAG = SoundMeter.class.getCanonicalName();
    private double decibel = 0.0;

    public void start() {


        // A second start call does nothing while a recorder exists. If prepare fails, the recorder
        // is released and left null, so getAmplitude returns 0.
        if (mRecorder == null) {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mRecorder.setOutputFile("/dev/null");
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            try {
                mRecorder.prepare();
            }
            catch (IllegalStateException e) {
                LogUtil.errorLog(TAG,"start IllegalStateException e : "+ ExceptionUtils.getStackTrace(e));
                mRecorder.release();
                mRecorder = null;
            }
            catch (IOException e) {
                LogUtil.errorLog(TAG,"start IOException e : "+ ExceptionUtils.getStackTrace(e));
                mRecorder.release();
                mRecorder = null;
            }

            if (mRecorder != null){
                mRecorder.start();
                mEMA = 0.0;
            }

        }


    }

    public void stop() {
        if (mRecorder != null) {
            try {
                // stop can throw when no valid data was recorded, for example right after start.
                // The exception is logged and the recorder is still released.
                mRecorder.stop();
            }
            catch (RuntimeException e) {
                LogUtil.errorLog(TAG,"stop RuntimeException e : "+ ExceptionUtils.getStackTrace(e));
            }
            mRecorder.release();
            mRecorder = null;
        }
    }

    public double getAmplitude() {
        if (mRecorder != null)
            return (mRecorder.getMaxAmplitude());
        else
            return 0;

    }

    public double getAmplitudeEMA() {
        double amp = getAmplitude();
        // Weights the new sample by 0.6. Starting from mEMA 0, a peak of 1000 gives 600, and a
        // second peak of 1000 gives 0.6*1000 + 0.4*600 = 840.
        mEMA = EMA_FILTER * amp + (1.0 - EMA_FILTER) * mEMA;

        return mEMA;

    }

    public double soundDb() {
        // Scales the peak against 32767. A peak of 3277 gives about 0.1, whose log10 is -1, so
        // 20*log10 is -20 and the returned value is 0.6*-20 + 0.4 = -11.6. A zero peak, including
        // when no recorder exists, makes log10 negative infinity.
        double ampl = getAmplitude() / 32767.0; //max value

        mEMA = EMA_FILTER * (20.0 * Math.log10(ampl)) + (1.0 - EMA_FILTER);
        return mEMA;
    }
}
