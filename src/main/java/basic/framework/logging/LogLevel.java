/*
 * Severity levels passed to AppLogger.log, including a SENSITIVE category.
 */
package basic.framework.logging;

public enum LogLevel {

    SENSITIVE, INFO, DEBUG, WARN, ERROR


}
