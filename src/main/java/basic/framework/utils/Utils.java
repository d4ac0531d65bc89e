package basic.framework.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Static helpers for opening links and normalising strings.
 */
public class Utils {

    /**
     * Opens a link in an external browser app. If link does not start with "http://" or "https://, "http://" is prepended
     *
     * @param context The context
     * @param link    The link to open. If this is <code>null</code> or empty, nothing is done
     */
    public static synchronized void openLinkInBrowser(Context context, String link) {
        if (null != link && !link.isEmpty()) {
            openLinkInBrowser(context, Uri.parse(!link.startsWith("http://") && !link.startsWith("https://") ?
                    ("http://" + link) : link));
        }
    }

    /**
     * Opens a link in an external browser app.
     *
     * @param context The context
     * @param uri     The link to open. Cannot be <code>null</code>
     */
    public static synchronized void openLinkInBrowser(Context context, Uri uri) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(uri);
        // With no app to handle ACTION_VIEW, startActivity throws ActivityNotFoundException, which
        // is not caught here.
        context.startActivity(i);
    }

    /**
     * Returns null if the supplied string is null or "". Else its returns the string.
     *
     * @param input A possibly null or empty string
     * @return The supplied string if is valid or <code>null</code> if the supplied string is null or empty
     */
    public static synchronized String nullIfEmpty(String input) {
        // Turns "" into null so callers only need a single null check.
        return input == null || input.isEmpty() ? null : input;
    }
}
