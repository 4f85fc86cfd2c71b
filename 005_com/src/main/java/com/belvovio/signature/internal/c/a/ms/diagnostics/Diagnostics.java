package com.belvovio.signature.internal.c.a.ms.diagnostics;

/**
 * Provides methods that help you debug your code and trace its execution.
 */
public class Diagnostics
{
    private static boolean active = true;
    private static int counter = 0;
    private static int depth = 0;

    /**
     * Default level for writeThrowable; Full also logs the stack trace.
     */
    private static VerbosityLevel level = VerbosityLevel.Full;
    
    private static final com.belvovio.signature.internal.thirdparty.dotnet.ms.core.logging.Log.Sink fallbackSink = new com.belvovio.signature.internal.thirdparty.dotnet.ms.core.logging.Log.Sink() {};

    /**
     * Provides options for how much output is displayed for a reported exception.
     */
    public enum VerbosityLevel
    {
        /**
         * No diagnostic messages are to be displayed.
         */
        None,

        /**
         * Only the message of the throwed exception is to be displayed.
         */
        Message,

        /**
         * Full information about the throwed exception is to be displayed. (default)
         */
        Full;

        public static VerbosityLevel[] copyValues()
        {
          // Callers get their own array, so changing it leaves the enum untouched.
          return (VerbosityLevel[])values().clone();
        }
    }

    /**
     * Throws an {@link AssertionError} if the specified condition is false.
     * @param condition - the condition to check.
     */
    public static void assert_(boolean condition)
    {
        // This check runs whether or not JVM assertions are enabled, unlike the Java assert
        // statement.
        if (!condition)
        {
            throw new AssertionError();
        }
    }

    /**
     * Writes the specified message to the debug log.
     * @param message - The String to write.
     */
    public static void write(String message)
    {
        // write and print both log at debug level.
        print(message);
    }

    public static void print(String message)
    {
        com.belvovio.signature.internal.thirdparty.dotnet.ms.core.logging.Log.debug(message);

    }

    /**
     * Reports the throwable with the given verbosity level.
     * @param e - the throwable to report.
     * @param level - how much information to write.
     */
    public static void report(Throwable e, VerbosityLevel level)
    {
        // None writes nothing and Message omits the stack trace. A null throwable throws
        // NullPointerException under Message or Full, but not under None.
        switch (level)
        {
            case None:
                break;
            case Message:
                print(e.toString());

                break;
            case Full:
                // Logs the message together with the stack trace.
                com.belvovio.signature.internal.thirdparty.dotnet.ms.core.logging.Log.debug(e.toString(), e);

                break;
            default:break;
        }
    }

    /**
     * Reports the throwable with the current verbosity level.
     * @param e - the throwable to report.
     */
    public static void writeThrowable(Throwable e)
    {
        report(e, level);
    }
}
