/*
 * Checks the strength label that calculateStrength gives for sample passwords, read through
 * getText with the app's context.
 */
package com.elnelio.android.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The strength the set-password and change-password screens show, and the label text they key
 * the bar's level on.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordStrengthTest {

    @Test
    public void strengthGrowsWithEachPolicyRuleMet() {
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals("Weak", PasswordStrength.calculateStrength("abc").getText(context));
        // Eight lowercase letters stay Weak, so length alone does not raise the level.
        assertEquals("Weak", PasswordStrength.calculateStrength("abcdefgh").getText(context));
        // One digit added at the same length reaches Medium.
        assertEquals("Medium", PasswordStrength.calculateStrength("abcdefg1").getText(context));
        // An upper-case letter as well still stays Medium.
        assertEquals("Medium", PasswordStrength.calculateStrength("Abcdefg1").getText(context));
        // Upper case, digit and symbol in only four characters give Medium, not Strong.
        assertEquals("Medium", PasswordStrength.calculateStrength("Ab1!").getText(context));
        // Eight characters with upper case, digit and symbol reach Strong.
        assertEquals("Strong", PasswordStrength.calculateStrength("Abcdef1!").getText(context));
    }
}
