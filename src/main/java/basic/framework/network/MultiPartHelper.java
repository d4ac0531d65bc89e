package basic.framework.network;

import android.content.Context;
import android.net.Uri;

import basic.framework.utils.FileUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Helper class for sending multipart requests to the backend
 */
public class MultiPartHelper {

    /**
     * Synchronized on the class, so concurrent calls run one at a time.
     */
    public static synchronized MultipartBody.Part prepareFilePart(Context context, String partName, Uri fileUri) {
        // use the FileUtils to get the actual file by uri
        File file = FileUtils.getFile(context, fileUri);
        // getType returns null when the provider knows no type, which selects the first branch.
        String mimeType = context.getContentResolver().getType(fileUri);
        RequestBody requestFile;

        if (mimeType == null || mimeType.isEmpty()) {
            requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        } else {
            // create RequestBody instance from file
            requestFile = RequestBody.create(MediaType.parse(mimeType), file);
        }

        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);

    }


}
