/*
 * Holds one of three speaker states in an image button; each state change writes a matching mute
 * flag to the preferences storage and swaps the background icon, so the two stay in step.
 */
package com.elnelio.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import com.elnelio.android.R;
import com.elnelio.android.ui.preferences.Provider;

public class SpeakerActionButton extends AppCompatImageButton {

    public enum SpeakerEnum {

        HEADSET,
        SPEAKER_ON,
        SPEAKER_OFF,
    }

    /**
     * Never null once constructed, because the constructor sets a state and setState ignores null.
     */
    private SpeakerEnum mState;

    public SpeakerActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating the view also writes an unmuted flag to storage as a side effect.
        setState(SpeakerEnum.SPEAKER_ON);
    }

    private void createDrawableState() {
        // Only SPEAKER_ON stores mute as false; HEADSET and SPEAKER_OFF both store true.
        switch (mState) {
            case HEADSET:
                Provider.getStorage().setSpeakerMute(true);
                setBackground(getResources().getDrawable(R.drawable.ic_headset_on));
                break;
            case SPEAKER_ON:
                Provider.getStorage().setSpeakerMute(false);
                setBackground(getResources().getDrawable(R.drawable.ic_speaker_on_main));
                break;
            case SPEAKER_OFF:
                Provider.getStorage().setSpeakerMute(true);
                setBackground(getResources().getDrawable(R.drawable.ic_speaker_off_main));
                break;
        }
    }

    public SpeakerEnum getState() {
        return mState;
    }

    public void setState(SpeakerEnum stateEnum) {
        // A null request leaves the current state, icon and stored flag unchanged.
        if (stateEnum == null) {
            return;
        }
        mState = stateEnum;
        createDrawableState();
    }
}
