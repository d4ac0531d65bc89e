/*
 * Stand-in for the RevealEditText library's UITools (gr.escsoft.michaelprimez), which no registry
 * serves: its dp-to-pixel conversion, the one member the app calls.
 */
package gr.escsoft.michaelprimez.revealedittext.tools;

import android.content.Context;
import android.util.TypedValue;

public class UITools {
    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
