package com.elnelio.android.debug;

import android.content.Context;
import android.text.TextUtils;

import basic.framework.SingletonProvider;
import basic.framework.logging.AppLogger;
import basic.framework.logging.LogLevel;

import com.elnelio.android.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * This class implements functions which can facilitate compression of HDVC related files to the disk.
 */
public class HDVCFileCompressor {

    private final static String TAG = HDVCFileCompressor.class.getCanonicalName();

    private final static AppLogger logger = SingletonProvider.getLogger();

    /**
     * dir name for temp zip log locations.
     */
    private static final String LOGS_TEMP_DIR_NAME = "TEMP";

    private final String mCompressedFileName;

    private final String mCompressedFileDirectoryPath;

    /**
     * can be null.
     */
    private final String mSourceFilesDirectoryPath;

    /**
     *
     * @param sourceFilesDirectoryPath Source files path.
     * @param compressedFileDirectoryPath Path where compressed zip will be saved.
     * @param compressedFileName Name of zip file.
     */
    public HDVCFileCompressor(final String sourceFilesDirectoryPath,
                              final String compressedFileDirectoryPath,
                              String compressedFileName) {
        mSourceFilesDirectoryPath = sourceFilesDirectoryPath;
        mCompressedFileName = compressedFileName;
        mCompressedFileDirectoryPath = compressedFileDirectoryPath;
    }

    /**
     * Without a source directory the app's "logs" directory is used by compress().
     *
     * @param compressedFileDirectoryPath Path where compressed zip will be saved.
     * @param compressedFileName Name of zip file.
     */
    public HDVCFileCompressor(final String compressedFileDirectoryPath, String compressedFileName) {
        mCompressedFileName = compressedFileName;
        mCompressedFileDirectoryPath = compressedFileDirectoryPath;
        mSourceFilesDirectoryPath = null;
    }

    /**
     * Returns the file at directory/name, creating missing parent directories and an empty file.
     * An existing file is returned as-is.
     */
    private File getOutFile(final Context context) throws IOException {
        log(LogLevel.DEBUG, "getOutFile");
        File outFile = null;
        final String pathOne = mCompressedFileDirectoryPath + File.separator + mCompressedFileName;
        boolean isFilePresent = true;
        outFile = new File(pathOne);
        if (!outFile.exists()) {
            log(LogLevel.DEBUG, outFile + " getOutFile outFile does not exist");
            // This mkdirs result is replaced below whenever the file still does not exist, so
            // createNewFile decides the outcome.
            isFilePresent = !outFile.getParentFile().mkdirs();
            if (!outFile.exists()) {
                // createNewFile throws IOException if the parent is missing and returns false if
                // the file already exists.
                isFilePresent = outFile.createNewFile();
                log(LogLevel.DEBUG, "getOutFile " + outFile + " created = " +  isFilePresent);
            }
        }

        log(LogLevel.DEBUG, "getOutFile isFilePresent = " +  isFilePresent);

        if (!isFilePresent) {
            outFile = null;
        }

        if (outFile != null) {
            log(LogLevel.DEBUG, "getOutFile outFile.exists() = " +  outFile.exists());
        }
        log(LogLevel.DEBUG, "getOutFile "
                + "Exiting getOutFile(), returning = " + outFile);
        return outFile;
    }

    /**
     * Returns null without compressing when the output file could not be created. An empty list is
     * still handed to compressFiles.
     */
    private File compressFile(final List<File> filesList,
                                 final Context context) throws IOException {
        log(LogLevel.DEBUG, "compressFile with files = " + filesList);
        final HDVCCompressUtil fileUtil = new HDVCCompressUtil();
        File outFile = getOutFile(context);
        if (outFile != null) {
            fileUtil.compressFiles(filesList, outFile);
        }
        log(LogLevel.DEBUG, "compressFile, exiting with outfile = " + outFile);
        return outFile;
    }

    /**
     * When the source path is null or empty, uses the app-private "logs" directory. Only the top
     * level is listed, and subdirectories appear as entries. A missing, non-directory or
     * unlistable path yields an empty list.
     */
    private List<File> getAllFilesInDirectory(Context context) {
        log(LogLevel.DEBUG, "getAllFilesInDirectory");
        File dir = null;
        if (TextUtils.isEmpty(mSourceFilesDirectoryPath)) {
            dir = context.getApplicationContext().getDir("logs", Context.MODE_PRIVATE);
        } else {
            dir = new File(mSourceFilesDirectoryPath);
        }

        if (dir != null && dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null) {
                // Arrays.asList gives a fixed-size list backed by the array.
                List<File> filesList = Arrays.asList(files);
                log(LogLevel.DEBUG, "getAllFilesInDirectory filesList = " + filesList);
                return filesList;
            }
        }
        return new ArrayList();
    }

    private List<File> getFilesEligibleForCompression(Context context) {
        log(LogLevel.DEBUG, "getFilesEligibleForCompression");
        final List<File> allFilesInDirectory = getAllFilesInDirectory(context);
        List<File> eligibleFileList = new ArrayList<>();
        for (File file : allFilesInDirectory) {
            if (isFileEligibleForCompression(context, file)) {
                eligibleFileList.add(file);
            } else {
                log(LogLevel.DEBUG, "getFilesEligibleForCompression "
                        + file
                        + " is not eligible");
            }
        }

        log(LogLevel.DEBUG, "getFilesEligibleForCompression "
                + "eligibleFileList = " + eligibleFileList);
        return eligibleFileList;
    }

    /**
     * Can compress any general directory provided in constructor.
     *
     * @param context Context
     * @return Returns compressed files.
     * @throws IOException
     */
    public final File compress(final Context context) throws IOException {
        log(LogLevel.DEBUG, "compress with context " + context);
        final List<File> filesList = getFilesEligibleForCompression(context);
        File compressedFile = compressFile(filesList, context);
        log(LogLevel.DEBUG, "compress final compressedFile: "
                + compressedFile);
        return compressedFile;
    }

    /**
     * Specific for compressing hdvc logs. This requires a lot of specific steps.
     *
     * IMPORTANT: For log files, and only for log files, call this function instead of compress()
     *
     * @param context App context
     * @return Return compressed logs File.
     * @throws IOException
     */
    public final File compressLogs(final Context context) throws IOException {
        log(LogLevel.DEBUG, "compressLogs with context " + context);

        // mSourceFilesDirectoryPath must be non-null here, since new File(null) throws
        // NullPointerException. Objects built with the two-argument constructor cannot use this
        // method.
        final File filesLogDir = new File(mSourceFilesDirectoryPath);
        final File compressedFileDir = new File(mCompressedFileDirectoryPath);

        File compressedFile = compressLogFiles(context, filesLogDir, compressedFileDir);
        log(LogLevel.DEBUG, "compressLogs final compressedFile: "
                + compressedFile);
        return compressedFile;
    }

    private boolean isFileEligibleForCompression(Context context, File file) {
        log(LogLevel.DEBUG, "isFileEligibleForCompression() with file:  " + file);
        if (file == null) {
            log(LogLevel.DEBUG, "isFileEligibleForCompression "
                    + "returned because file is null");
            return false;
        }

        String fileName = file.getName();
        // Rejects any name containing "lck", which is broader than the ".lck" test in
        // compressLogFiles. Directories are not excluded here.
        return !TextUtils.isEmpty(fileName)
                && !fileName.contains("lck");
    }

    /**
     * This function should be used ONLY to zip log files and not any other files.
     * It moves the log files (skipping lock files and directories) into a temp directory,
     * compresses them and deletes the temp directory once the compressed file was created.
     *
     * @param context App context.
     * @param logFilesDir Source log files directory.
     * @param compressedFileDir Destination compress file destination.
     * @return Returns compressed logs file.
     * @throws IOException
     */
    private File compressLogFiles(final Context context,
                                    final File logFilesDir,
                                    final File compressedFileDir) throws IOException {
        if (logFilesDir == null || compressedFileDir == null) {
            log(LogLevel.DEBUG, "compressLogFiles "
                    + "logFilesDir || compressedFileDir null");
            return null;
        }

        log(LogLevel.DEBUG, "compressLogFiles logFilesDir : "
                + logFilesDir
                + "compressedFileDir : "
                + compressedFileDir);

        // listFiles returns null when the path is not a directory or cannot be read.
        final File[] filesInsideSourceLogsDirectory = logFilesDir.listFiles();

        if (filesInsideSourceLogsDirectory == null || filesInsideSourceLogsDirectory.length == 0) {
            log(LogLevel.DEBUG, "compressLogFiles "
                    + "returned because filesInsideSourceLogsDirectory is null || Empty.");
            return null;
        }

        // TEMP lives inside the destination directory, next to where the archive is written.
        final File logsTempDirectory = new File(compressedFileDir, LOGS_TEMP_DIR_NAME);

        if (!logsTempDirectory.exists()) {
            boolean logsTempDirectoryMakeStatus = logsTempDirectory.mkdirs();
            if (!logsTempDirectoryMakeStatus) {
                log(LogLevel.DEBUG, "compressLogFiles "
                        + "returned because logsTempDirectory can't be created.");
                return null;
            }
        }

        //Copy source log files to the temp directory.

        for (File file : filesInsideSourceLogsDirectory) {
            // Lock files and subdirectories stay in the source directory.
            if (file.isDirectory() || file.getName().contains(".lck")) {
                continue;
            }

            // A log with a sibling of the same name plus ".lck" goes through
            // Utils.copyFileAndDeleteContent instead of the copy-then-delete below.
            if (isSameFileNameWithLockExist(file)) {
                Utils.copyFileAndDeleteContent(file, logsTempDirectory, true);
            } else {
                // Other logs are moved by copying and then deleting. A failed delete is ignored,
                // so that file can be copied again on a later run.
                FileUtils.copyFileToDirectory(file, logsTempDirectory);
                FileUtils.deleteQuietly(file);
            }
        }

        // TEMP can still hold files from an earlier run that did not delete it, and those are
        // included in this archive.
        final File[] filesInTempFolder = logsTempDirectory.listFiles();
        if (filesInTempFolder == null || filesInTempFolder.length == 0) {
            log(LogLevel.DEBUG, "compressLogFiles "
                    + "returned because filesInTempFolder is null || Empty.");
            return null;
        }

        final List<File> filesList = Arrays.asList(logsTempDirectory.listFiles());

        File compressedFile = compressFile(filesList, context);

        // On failure TEMP is kept, so the moved logs are not lost and go into a later archive.
        if (compressedFile == null) {
            log(LogLevel.DEBUG, "compressLogFiles returned because compressedFile==null");
            return null;
        }

        if (logsTempDirectory.exists()) {
            log(LogLevel.DEBUG, "compressLogFiles log temp dir delete");
            // After this, the moved logs exist only inside the archive.
            FileUtils.deleteQuietly(logsTempDirectory);
        }

        return compressedFile;
    }

    private boolean isSameFileNameWithLockExist(File sourceFile) {
        log(LogLevel.DEBUG, "isSameFileNameWithLockExist: " + sourceFile.getName());
        // For example, /logs/app.log is checked against /logs/app.log.lck.
        final File file = new File(sourceFile.getAbsoluteFile() + ".lck");
        return file.exists();
    }

    private void log(LogLevel logLevel, String message) {
        // Logging is skipped when no logger is available.
        if (logger != null) {
            logger.log(logLevel,
                    TAG,
                    message);
        }
    }
}
