/*
 * Stands in for the platform's Log.
 */
package kd.bos.logging;

public interface Log {

    /** Logs the text with each {} replaced by the next argument. */
    void info(String format, Object... args);

    void error(String message, Throwable error);
}
