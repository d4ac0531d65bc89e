package com.elnelio.android.utils;

import android.content.Context;
import android.graphics.Color;

import com.elnelio.android.R;

/**
 * The strength bar of the set-password and change-password screens. A password scores a point
 * for each rule of the app's password policy it meets: at least 8 characters, a lowercase letter,
 * an uppercase letter, a digit and one of !@#$%^&*()?_. Up to 2 points is weak, 3 or 4 medium,
 * all 5 strong.
 */
public enum PasswordStrength {
    WEAK(R.string.password_strength_weak, Color.rgb(0xC6, 0x28, 0x28)),
    MEDIUM(R.string.password_strength_medium, Color.rgb(0xEF, 0x6C, 0x00)),
    STRONG(R.string.password_strength_strong, Color.rgb(0x2E, 0x7D, 0x32));

    private final int textRes;
    private final int color;

    PasswordStrength(int textRes, int color) {
        this.textRes = textRes;
        this.color = color;
    }

    public static PasswordStrength calculateStrength(String password) {
        int score = password.length() >= 8 ? 1 : 0;
        if (password.matches(".*[a-z].*")) {
            score++;
        }
        if (password.matches(".*[A-Z].*")) {
            score++;
        }
        if (password.matches(".*\\d.*")) {
            score++;
        }
        if (password.matches(".*[!@#$%^&*()?_].*")) {
            score++;
        }
        if (score <= 2) {
            return WEAK;
        }
        return score < 5 ? MEDIUM : STRONG;
    }

    public int getColor() {
        return color;
    }

    public String getText(Context context) {
        return context.getString(textRes);
    }
}
