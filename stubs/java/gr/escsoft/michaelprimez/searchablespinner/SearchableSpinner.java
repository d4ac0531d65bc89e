/*
 * Stand-in for the SearchableSpinner library (gr.escsoft.michaelprimez), which no registry serves:
 * the app only names the view in a layout and its binding, and calls none of its members, so it
 * is a plain container view here.
 */
package gr.escsoft.michaelprimez.searchablespinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SearchableSpinner extends RelativeLayout {

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
