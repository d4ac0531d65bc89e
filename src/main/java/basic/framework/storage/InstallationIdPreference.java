package basic.framework.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public class InstallationIdPreference {

    public static String getInstallationId(Context context) {
        //This method gives the installation id, creating and storing a new one if none is stored yet.
        SharedPreferences sp = context.getSharedPreferences("INSTALLATION_PREF", Context.MODE_PRIVATE);
        String id = sp.getString("INSTALLATION_ID", null);
        // A stored empty string counts as missing, so it is replaced by a fresh random UUID.
        if (TextUtils.isEmpty(id)) {
            synchronized(InstallationIdPreference.class) {
                id = sp.getString("INSTALLATION_ID", null);
                if (TextUtils.isEmpty(id)) {
                    id = UUID.randomUUID().toString();
                    // apply() makes the new id readable from memory at once, before it reaches disk.
                    sp.edit().putString("INSTALLATION_ID", id).apply();
                }
            }
        }
        return id;
    }
}
