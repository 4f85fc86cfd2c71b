/*
 * Static diagnostics front end that sends every message to the debug methods of the logging
 * package's Log class. It formats arguments through one shared formatter, checks conditions with
 * Java assert statements, and logs throwables at a chosen level of detail.
 */
package com.belvovio.signature.internal.common.port.runtime.impl.diagnostics;

import com.belvovio.signature.internal.common.port.runtime.ms.System.StringUtils;

public class Log {
    private static boolean assertEnabled = true;
	private static int errorCount = 0;
	private static int warningCount = 0;
	public enum LogLevel {
	    None,
	    Message,
	    Full;
		/**
		 * Returns a fresh copy, so callers may change the array freely.
		 */
		public static LogLevel[] copyValues() {
			return LogLevel.values().clone();
		}
	}
	/**
	 * The level logError uses. Full logs the message together with the throwable.
	 */
	private static LogLevel defaultLevel = LogLevel.Full;
	private static final com.belvovio.signature.internal.common.port.runtime.impl.logging.Log.MessageFormatter formatter = new com.belvovio.signature.internal.common.port.runtime.impl.logging.Log.MessageFormatter() {


        @Override
        public String format(String message, Object... args) {
            // Without arguments the message is returned as it is and never passes through
            // StringUtils.format.
            if (args.length == 0) {
                return message;
            }
            return StringUtils.format(message, args);
        }
    };

    /**
     * Checked only when the JVM runs with assertions enabled; otherwise a false condition passes
     * silently.
     */
    public static void assertCondition(boolean condition) {
        assert condition;
    }

    public static void assertFail(String message) {
        assert false : message;
    }

    public static void info(String msg) {
        log(msg);
    }

    public static void log(String msg) {
        com.belvovio.signature.internal.common.port.runtime.impl.logging.Log.debug( msg);
    }

    public static void logFormat(String format, Object... args) {
        com.belvovio.signature.internal.common.port.runtime.impl.logging.Log.debugFormatted(formatter, format, args);
    }

    public static void debug(String message) {
        log( message);
    }

    public static void debugIf(boolean condition, String message) {
        if (condition) {
            debug(message);
        }
    }

    public static void logThrowable(java.lang.Throwable exception, LogLevel logLevel)
    {
        // None matches no case and logs nothing. Message logs only toString(), and Full also
        // passes the throwable itself.
        switch (logLevel)
        {
            case Message:
                log(exception.toString());
                break;
            case Full:
                com.belvovio.signature.internal.common.port.runtime.impl.logging.Log.debugWithException(exception.toString(), exception);
                break;
        }
    }

    public static void logError(java.lang.Throwable exception)
    {
        logThrowable(exception, defaultLevel);
    }
}
