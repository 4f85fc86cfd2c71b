/*
 * Static debug helpers: an assertion that throws AssertionError when its condition is false, and
 * message and exception output passed to FillFormat's log calls. reportException uses the
 * class-wide trace level, which is Full by default, so it logs the exception through logError with
 * the exception attached.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.diagnostics;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.logging.FillFormat;

public class Debug {
    public enum TraceLevel {
        /**
         * No trace output
         */
        None,
        /**
         * Only write message
         */
        Message,
        /**
         * Also write stacktrace
         */
        Full,
        ;

        public static TraceLevel[] valuesCopy() {
            // Returns a new array holding all levels, so callers cannot change a shared one.
            return (TraceLevel[]) values().clone();
        }
    }

    private static boolean enabled = true;
    private static int level = 0;
    private static int depth = 0;
    private static TraceLevel traceLevel = TraceLevel.Full;
    private static final FillFormat.Listener logger = new FillFormat.Listener() {
    };

    public static void assertTrue(boolean condition, String message) {
        if (!condition) throw new AssertionError(message);
    }

    public static void trace(String message) {
        writeLine(message);
    }

    public static void writeLine(String message) {
        FillFormat.log(message);
    }

    public static void print(String str) {
        Debug.writeLine(str);
    }

    public static void reportExceptionAt(Throwable exception, TraceLevel traceLevel) {
        // None has no case, so it writes nothing; Message logs only exception.toString().
        switch (traceLevel) {
            case Message:
                writeLine(exception.toString());
                break;
            case Full:
                FillFormat.logError(exception.toString(), exception);
                break;
        }
    }

    public static void reportException(Throwable exception) {
        reportExceptionAt(exception, traceLevel);
    }
}
