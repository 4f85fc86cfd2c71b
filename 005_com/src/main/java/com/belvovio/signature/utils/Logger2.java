package com.belvovio.signature.utils;

/**
 * Logger controlled by a debug environment variable.
 * <p>
 * Messages are only handled when the logger's environment variable
 * (BELVOVIO_ENABLE_DEBUGGING by default) is set. They are then printed to stdout/stderr
 * if debug output is enabled, otherwise they are passed to the fallback logger, if any.
 * </p>
 */
public class Logger2 {

    private String debugEnvVariable;
    private String messagePrefix;
    /**
     * These switches and the fallback logger are static, so setDebugDefault and setVerboseDefault
     * affect every Logger2 instance at once.
     */
    private static Boolean debugDefault = null;
    private static Boolean debugOverride = null;
    private static Boolean verboseDefault = null;
    private static Boolean verboseOverride = null;
    private static LogSink fallbackLogger = null;

    private Logger2(String debugEnvVariable, String messagePrefix) {
        this.debugEnvVariable = debugEnvVariable;
        this.messagePrefix = messagePrefix;
    }

    /**
     * This flag enables console output when no debug override is set
     *
     * @param flag turn forced output of debug messages or disable them
     */
    public static void setDebugDefault(Boolean flag) {
        debugDefault = flag;
    }

    /**
     * Sets the default verbose flag
     *
     * @param flag turn forced output of verbose messages or disable them
     */
    public static void setVerboseDefault(Boolean flag) {
        verboseDefault = flag;
    }

    public static Logger2 getLogger(Class clazz)
    {
        return createLogger( false, clazz );
    }

    public static Logger2 createNamedLogger(String debugEnvVar, Class clazz) {
        // A null class gives no prefix. Otherwise every message starts with the class name
        // followed by a colon and space.
        return new Logger2(debugEnvVar, clazz == null ? "" : clazz.getName() + ": ");
    }

    public static Logger2 createLogger(boolean enforceOutput, Class clazz) {
        return createNamedLogger(enforceOutput ? null : "BELVOVIO_ENABLE_DEBUGGING", clazz);
    }

    /**
     * Prints information about object.
     * @param object an object to log
     */
    public void logObject(Object object) {
        if (object instanceof Throwable) {
            // A Throwable is passed as t, so its message is printed after the fixed text.
            info2("mo error message", (Throwable) object);
        } else {
            // A null object is logged as a fixed text instead of calling toString on null.
            info2(object == null ? "null value in logger parameter" : object.toString(), null);
        }
    }

    /**
     * Prints to stdout if the environment variable is set and debug output is enabled,
     * otherwise passes the message to the fallback logger
     *
     * @param message a message to log
     * @param t a throwable to log with the message
     */
    public void info2(Object message, Throwable t) {
        // An enforced logger has no variable and always passes. Otherwise the variable only has
        // to be defined; its value is never read. If it is unset, the message is dropped
        // entirely, even for the fallback logger.
        if (debugEnvVariable == null || System.getenv(debugEnvVariable) != null) {
            // A non-null debugOverride decides alone, and debugDefault applies only while
            // debugOverride is null. Example: with override false and default true, the message
            // goes to the fallback logger, not stdout.
            if (debugOverride != null && debugOverride ||
                    debugDefault != null && debugDefault && debugOverride == null) {
                System.out.println(messagePrefix + (t == null ?
                        message : message + "\n" + com.belvovio.signature.internal.b.a.a.a.a.a.a.getMessage(t)));
            } else if (fallbackLogger != null) {
                fallbackLogger.info(message, t);
            }
        }
    }

    /**
     * Prints to stderr if the environment variable is set and debug output is enabled,
     * otherwise passes the message to the fallback logger
     *
     * @param message a message to log
     * @param t a throwable to log with the message
     */
    public void debug(Object message, Throwable t) {
        if (debugEnvVariable == null || System.getenv(debugEnvVariable) != null) {
            // Same gate as info2, but output goes to stderr.
            if (debugOverride != null && debugOverride ||
                    debugDefault != null && debugDefault && debugOverride == null) {
                System.err.println(messagePrefix + message + "\n" + com.belvovio.signature.internal.b.a.a.a.a.a.a.getMessage(t));
            } else if (fallbackLogger != null) {
                fallbackLogger.debug(message, t);
            }
        }
    }
    /**
     * Prints an error to stderr if the environment variable is set and debug output is enabled,
     * otherwise passes the message to the fallback logger
     *
     * @param message a message to log
     * @param t a throwable to log with the message
     */
    public void error2(Object message, Throwable t) {
        if (debugEnvVariable == null || System.getenv(debugEnvVariable) != null) {
            // Same gate as info2, but output goes to stderr.
            if (debugOverride != null && debugOverride ||
                    debugDefault != null && debugDefault && debugOverride == null) {
                System.err.println(messagePrefix + message + "\n" + com.belvovio.signature.internal.b.a.a.a.a.a.a.getMessage(t));
            } else if (fallbackLogger != null) {
                fallbackLogger.error(message, t);
            }
        }
    }

    /**
     * Receives messages when console output is not enabled.
     */
    public interface LogSink {

        /**
         * Each method receives what the matching Logger2 call got, and only when the environment
         * variable is set and console output is off.
         */
        void info(Object message, Throwable t);

        void debug(Object message, Throwable t);

        void error(Object message, Throwable t);

    }

}
