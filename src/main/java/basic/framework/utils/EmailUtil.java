package basic.framework.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a mail with one attachment to the user's e-mail app.
 */
public class EmailUtil {

    /**
     * The subject is the string subjectRes formatted with appName. Returns false when no app can
     * send the mail.
     */
    public boolean sendEmail(Context context, String[] emailAddresses, int subjectRes, int bodyRes, Uri attachment,
                             int chooserTitleRes, String appName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, emailAddresses);
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(subjectRes, appName));
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(bodyRes));
        if (attachment != null) {
            intent.putExtra(Intent.EXTRA_STREAM, attachment);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        Intent chooser = Intent.createChooser(intent, context.getString(chooserTitleRes));
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
