package com.elnelio.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

/**
 * Root of the conference screen; a plain RelativeLayout the soft keyboard resizes.
 */
public class KeyboardSensitiveRelativeLayout extends RelativeLayout {

    public KeyboardSensitiveRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardSensitiveRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
