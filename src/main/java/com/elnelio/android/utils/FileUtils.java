package com.elnelio.android.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * Paths of files the user picked, for the chat and PPT uploads that read them as files.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The file's path for a file: uri; for any other uri the path of a copy in the cache dir, so
     * an upload that deletes its file afterwards never deletes the user's own. Null when the
     * content can't be read.
     */
    public static String getPath(Uri uri, Context context) {
        File file = basic.framework.utils.FileUtils.getFile(context, uri);
        return file == null ? null : file.getAbsolutePath();
    }
}
