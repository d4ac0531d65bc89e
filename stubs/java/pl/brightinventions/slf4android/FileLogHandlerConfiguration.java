/*
 * Stand-in for pl.brightinventions:slf4android's file handler (see LoggerConfiguration): a
 * java.util.logging FileHandler over rotating files, one line per record in the form
 * "yyyy.MM.dd HH:mm:ss.SSS LEVEL tag: message", opened at the first record.
 */
package pl.brightinventions.slf4android;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public class FileLogHandlerConfiguration extends Handler {
    private String fullFilePathPattern;
    private int rotateFilesCountLimit = 1;
    private int logFileSizeLimitInBytes;
    private FileHandler fileHandler;

    FileLogHandlerConfiguration(String fullFilePathPattern) {
        this.fullFilePathPattern = fullFilePathPattern;
        setLevel(Level.ALL);
        setFormatter(new Formatter() {
            @Override
            public String format(LogRecord record) {
                String date = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss.SSS", Locale.US).format(new Date(record.getMillis()));
                return date + " " + record.getLevel() + " " + record.getLoggerName() + ": " + formatMessage(record) + "\n";
            }
        });
    }

    public void setFullFilePathPattern(String fullFilePathPattern) {
        this.fullFilePathPattern = fullFilePathPattern;
    }

    public void setRotateFilesCountLimit(int rotateFilesCountLimit) {
        this.rotateFilesCountLimit = rotateFilesCountLimit;
    }

    public void setLogFileSizeLimitInBytes(int logFileSizeLimitInBytes) {
        this.logFileSizeLimitInBytes = logFileSizeLimitInBytes;
    }

    @Override
    public synchronized void publish(LogRecord record) {
        if (!isLoggable(record)) {
            return;
        }
        try {
            if (fileHandler == null) {
                fileHandler = new FileHandler(fullFilePathPattern, logFileSizeLimitInBytes, rotateFilesCountLimit, true);
                fileHandler.setFormatter(getFormatter());
                fileHandler.setLevel(Level.ALL);
            }
            fileHandler.publish(record);
            fileHandler.flush();
        } catch (IOException e) {
            reportError(e.getMessage(), e, java.util.logging.ErrorManager.OPEN_FAILURE);
        }
    }

    @Override
    public synchronized void flush() {
        if (fileHandler != null) {
            fileHandler.flush();
        }
    }

    @Override
    public synchronized void close() {
        if (fileHandler != null) {
            fileHandler.close();
            fileHandler = null;
        }
    }
}
