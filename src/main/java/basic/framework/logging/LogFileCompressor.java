package basic.framework.logging;

import android.content.Context;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Packs the app's log files (the "logs" dir, AppLogger.LOG_DIR) into one tar.gz in the cache dir.
 */
public class LogFileCompressor {
    private final String applicationId;
    private final String archiveName;

    public LogFileCompressor(String applicationId, String archiveName) {
        this.applicationId = applicationId;
        this.archiveName = archiveName;
    }

    public File compress(Context context) throws IOException {
        File logsDir = context.getDir(AppLogger.LOG_DIR, Context.MODE_PRIVATE);
        File archive = new File(context.getCacheDir(), archiveName);
        try (TarArchiveOutputStream tar = new TarArchiveOutputStream(new GzipCompressorOutputStream(
                new BufferedOutputStream(new FileOutputStream(archive))))) {
            File[] logFiles = logsDir.listFiles();
            if (logFiles != null) {
                for (File logFile : logFiles) {
                    if (!logFile.isFile()) {
                        continue;
                    }
                    tar.putArchiveEntry(new TarArchiveEntry(logFile, applicationId + "/" + logFile.getName()));
                    Files.copy(logFile.toPath(), tar);
                    tar.closeArchiveEntry();
                }
            }
        }
        return archive;
    }
}
