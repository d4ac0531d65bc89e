/*
 * Declares the logging call used across the framework, shared settings for log file location,
 * naming, size and rotation count, and the unchecked exception thrown when log is called before
 * logging is set up.
 */
package basic.framework.logging;

public interface AppLogger {
  public static final String LOG_DIR = "logs";
  public static final String LOG_FILENAME = "app.%g.%u.log";
  /**
   * 1 * 1024 * 1024 = 1,048,576 bytes, the size limit for each log file.
   */
  public static final int LOG_FILE_SIZE_LIMIT_IN_BYTES = 1 * 1024 * 1024;
  public static final int NUMBER_OF_FILES_FOR_ROTATION = 5;

  void log(LogLevel logLevel, String tag, String msg)
          throws LogNotInitializedException;

  public static final class LogNotInitializedException extends RuntimeException {
    public LogNotInitializedException() {

      super("Initialize logConfig file first before calling log method");
    }
  }
}
