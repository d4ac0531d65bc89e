/*
 * Stand-in for the ColorPicker library's popup (top.defaults.colorpicker), which no registry
 * serves: the builder calls the app makes and the observer it passes. The colour wheel is the
 * library's own view; here the popup is a dialog with the OK and cancel titles, and OK reports the
 * initial colour.
 */
package top.defaults.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class ColorPickerPopup {
    private final Builder builder;

    private ColorPickerPopup(Builder builder) {
        this.builder = builder;
    }

    public void show(View parent, ColorPickerObserver observer) {
        new AlertDialog.Builder(builder.context)
                .setPositiveButton(builder.okTitle, (dialog, which) -> observer.onColorPicked(builder.initialColor))
                .setNegativeButton(builder.cancelTitle, null)
                .show();
    }

    public abstract static class ColorPickerObserver {
        public abstract void onColorPicked(int color);
    }

    public static class Builder {
        private final Context context;
        private int initialColor;
        private String okTitle;
        private String cancelTitle;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder initialColor(int color) {
            initialColor = color;
            return this;
        }

        public Builder enableBrightness(boolean enable) {
            return this;
        }

        public Builder enableAlpha(boolean enable) {
            return this;
        }

        public Builder okTitle(String title) {
            okTitle = title;
            return this;
        }

        public Builder cancelTitle(String title) {
            cancelTitle = title;
            return this;
        }

        public Builder showIndicator(boolean show) {
            return this;
        }

        public Builder showValue(boolean show) {
            return this;
        }

        public ColorPickerPopup build() {
            return new ColorPickerPopup(this);
        }
    }
}
