package com.elnelio.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * A round action button of the conference footer (mute, video, leave, share, chat). Its look
 * follows the view's activated and enabled states through the drawable set in the layout.
 */
public class ConferenceButtonView extends AppCompatImageButton {

    public ConferenceButtonView(Context context) {
        super(context);
    }

    public ConferenceButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
