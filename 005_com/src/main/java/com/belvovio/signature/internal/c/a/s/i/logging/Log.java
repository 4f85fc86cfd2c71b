package com.belvovio.signature.internal.c.a.s.i.logging;

import com.belvovio.signature.internal.animation.exceptions.FormatException2;

import java.lang.reflect.Method;

/**
 * Debug logging through a Log4j logger that is looked up by reflection.
 * 
 */
public final class Log {
    /**
     * Held as a plain Object because the Log4j class is only reached by reflection. It stays null
     * when the lookup fails.
     */
    private static Object logger;

    private static Method getLoggerMethod;

    private static Method debugMethod;

    private static Method debugThrowableMethod;

    /**
     * Static flag indicating when logging is enabled.
     */
    private static boolean enabled = false;

    /**
     * Static constructor.
     * Logging is enabled if the system property (or environment variable) "aspose.debug"
     * is set to "enabled" and the Log4j logger can be obtained.
     */
    static {
        // Reading the property or environment can throw a SecurityException. In that case enabled
        // stays false.
        try {
            // test if logging is enabled
            String logging = System.getProperty("aspose.debug");
            if (logging == null)
                logging = System.getenv("aspose.debug");

            // Any other value, including a missing one, leaves logging off. The comparison ignores
            // case.
            enabled = "enabled".equalsIgnoreCase(logging);
        } catch (Exception e) {
            // Security Exception
        }

        if (enabled) {
            // check if we can use the Log4j Logger
            try {
                Class loggerClass = Class.forName("com.belvovio.signature.internal.o.a.c.log4j.Logger");
                getLoggerMethod = loggerClass.getMethod("getLogger", String.class);
                debugMethod = loggerClass.getMethod("debug", Object.class);
                debugThrowableMethod = loggerClass.getMethod("debug", Object.class, Throwable.class);
                logger = getLoggerMethod.invoke(null, "Aspose");
            } catch (Exception e) {
                // Logger could not be obtained: logging gets disabled below
            }
        }
        // logger is assigned last in the lookup, so a non-null logger means all three Method
        // handles were found.
        enabled = enabled & logger != null;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Logs a debug message. This method can be used with strings, but not with Java objects.
     * 
     * @param message
     *            is a string to log
     */
    public static void debug(String message) {
        // When logging is disabled, the reflective handles may be null and are never touched.
        if (isEnabled()) {
            try {
                debugMethod.invoke(logger, message);
            } catch (Exception e) {
                // logging failures are ignored
            }
        }
    }

    /**
     * Log the specified message using a formatter. This method can handle Java objects.
     * 
     * @param formatter
     *            is a formatter used to format the message
     * @param message
     *            is the message format
     * @param args
     *            is a list of arguments
     */
    public static void debugFormat(MessageFormatter formatter, String message, Object... args) {
        if (isEnabled()) {
            try {
                // The formatter runs before the reflective call. If it throws FormatException2,
                // the exception text and cause are logged in place of the message.
                debugMethod.invoke(logger, formatter.format(message, args));
            } catch (FormatException2 cause) {
                try {
                    debugThrowableMethod.invoke(logger, cause.toString(), cause);
                } catch (Exception e) {
                    // logging failures are ignored
                }
            } catch (Exception e) {
                // logging failures are ignored
            }
        }
    }

    public static void debugWithException(String message, Throwable cause) {
        if (isEnabled()) {
            try {
                debugThrowableMethod.invoke(logger, message, cause);
            } catch (Exception e) {
                // logging failures are ignored
            }
        }
    }

    /**
     * Formats a message using arguments.
     */
    public static abstract class MessageFormatter {
        public abstract String format(String message, Object... args);
    }
}
