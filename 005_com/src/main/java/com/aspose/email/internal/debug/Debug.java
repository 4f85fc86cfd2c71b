package com.aspose.email.internal.debug;

import com.aspose.email.internal.logging.Logger;

/**
 * Static assertion and logging helpers. The check methods throw unconditionally, whether or not
 * the JVM runs with assertions enabled.
 */
public class Debug {

    private static boolean assertsEnabled = true;
    private static int warningCount = 0;
    private static int errorCount = 0;
    private static DebugLevel level = DebugLevel.Full;
    private static final Logger.LogSink logSink = new Logger.LogSink() {
    };

    /**
     * Throws an AssertionError if the condition is false.
     *
     * @param condition A Boolean to test.
     */
    public static void check(boolean condition) {
        if (!condition) {
            throw new AssertionError();
        }
    }

    /**
     * Throws an AssertionError with a message if the condition is false.
     *
     * @param condition A Boolean to test.
     * @param message   A message to use if {@code condition} is false.
     */
    public static void checkMessage(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }

    /**
     * Passes the message to the logger.
     *
     * @param message A String to log
     */
    public static void logText(String message) {
        Logger.log(message);
    }

    /**
     * Passes the message to the logger.
     *
     * @param message A String to log
     */
    public static void logInfo(String message) {
        // Both log methods end in Logger.log, so they differ in name only.
        Debug.logText(message);
    }

    /**
     * Level of detail for debug output.
     */
    public enum DebugLevel {
        None,
        Message,
        Full
    }
}
