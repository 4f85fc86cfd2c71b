/*
 * Sends log messages to a collection of appenders, wrapping each text in a LogEntry with an
 * optional exception and a level. The constructor stores the appenders and asks each one to append
 * its header. Every write, writeLine and writeIf overload funnels into write(String, Exception,
 * LogLevel), except writeLine given a LogEntry, which goes straight to the appenders. Only the
 * writeIf overloads that take a LogLevel consult isEnabled; the others write whatever the
 * severity. dispose releases the appenders and leaves the collection null.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.system.Array;
import com.aspose.email.system.IDisposable;

public final class Logger implements IDisposable {
    private static final Logger debugLogger = null;
    private AppenderCollection appenders = new AppenderCollection();
    private LogLevel severity;
    private final String name;
    
    
    public static Logger getDebug() {
        return debugLogger;
    }

    Logger() {
        this(StringDecoder.decode(new byte[]{}), LogLevel.Debug, new DebugAppender());
    }

    /**
     * A null varargs array is replaced by an empty one so addRange gets a list. Failures in
     * appendHeader are swallowed, so one broken appender stops neither the others nor
     * construction.
     */
    Logger(String name, LogLevel severity, IAppender ...appender) {
        IAppender[] appenders = appender;
        if (appenders == null)
            appenders = new IAppender[0];

        this.appenders.addRange(Array.toGenericList(appenders));
            
        this.name = name;
        this.severity = severity;
        
        for (IAppender target : this.appenders) {
            try {
                target.appendHeader();
            }
            catch (RuntimeException e) { }
        }
    }
    
    /**
     * Severity of messages that currently is used for logging.
     * @return 
     */
    public final LogLevel getSeverity() {
        return severity; 
    }
    
    /**
     * Severity of messages that can be logged by the logger.
     * @param value 
     */
    public final void setSeverity(LogLevel value) {
        severity = value;
    }
    
    /**
     * The name of logger
     * @return 
     */
    public final String getName() {
        return name;
    }
    
    /**
    * Gets a collection of appenders which represent the logger output.
    * @return 
    */
    public final AppenderCollection getAppenders() {
        return appenders;
    }
    
    /**
    * Sets a collection of appenders which represent the logger output.
    * @param value 
    */
    public final void setAppenders(AppenderCollection value) {
        appenders = value;
    }
    
    public final boolean isEnabled(LogLevel level) {
        // A level passes when its ordinal is at or above the threshold. With severity Warning (3),
        // Error (4) is enabled and Debug (1) is not.
        return LogLevel.op_GreaterThanOrEqual(level, severity);
    }
    /**
     * Write empty line to the log.
     */
    public final void writeLine() {
        writeLine("");
    }
    
    public final void writeLine(String message) {
        write(StringHelper.concat(new String[]{message, StringDecoder.decode(new byte[]{})}), null, severity);
    }
    /**
     * Write message to the log at the {@link Logger#getSeverity() severity} level.
     * @param message 
     */
    public final void writeLine(Object message) {
        if (null == message)
            return;
        
        // A LogEntry is handed to each appender unchanged, keeping its own level and exception,
        // instead of being turned into text.
        LogEntry object = ObjectConverter.tryCast(message, LogEntry.class);
        
        if (object != null) {
            if (appenders != null) {
                for (IAppender appender : appenders) {
                    try {
                        appender.append(object);
                    }
                    catch (RuntimeException e) { }
                }
            }
            writeLine();
            return;
        }

        write(StringHelper.concat(new String[]{message.toString(), StringDecoder.decode(new byte[]{})}), null, severity);
    }
    
    public final void writeFormat(String format, Object ... arguments) {
        try {
            // Formatting errors are swallowed along with write failures, so a bad format string
            // logs nothing rather than throwing.
            write(StringHelper.format(format, arguments));
        }
        catch (RuntimeException e) { } 
    }
    
    public final void write(String message) {
        write(message, null, severity);
    }
    
    public final void write(String message, Exception exception) {
        write(message, exception, severity);
    }
    
    public final void write(String message, Exception ex, LogLevel level) {
        // Null or empty text is dropped here, which covers every overload that funnels into this
        // method.
        if (StringHelper.isNullOrEmpty(message))
            return;
        
        try {
            if (appenders != null) {
                for (IAppender appender : appenders) {
                    try {
                        // Each appender receives its own LogEntry. A RuntimeException from one
                        // appender is ignored and the loop continues, while the outer catch covers
                        // failures while iterating the collection.
                        appender.append(new LogEntry(message, ex, level));
                    }
                    catch (RuntimeException e) { }
                }
            }
        }
        catch (RuntimeException ex2) { }
    }
    
    public final void write(Object message) {
        // Unlike writeIf(boolean, Object), this has no null check, so a null message throws
        // NullPointerException.
        write(message.toString(), null, severity);
    }
    
    public final void writeIf(boolean condition, String message) {
        if (condition)
            write(message, null, severity);
    }
    
    public final void writeIf(boolean condition, Object message) {
        writeIf(condition, message, null);
    }
    
    public final void writeIf(boolean condition, Object message, Exception exception) {
        if (condition && message != null) {
            write(message.toString(), exception, severity);
        }
    }

    public final void writeIf(LogLevel condition, String message) {
        writeIf(condition, message, null);
    }
    
    public final void writeIf(LogLevel condition, String message, Exception exception) {
        if (isEnabled(condition)) {
            write(message, exception, condition);
        }
    }

    /**
     * Close the logger and finalize the log.
     */
    @Override
    public final void dispose() {
        // Each appender is cast to Appender before it is disposed. Afterwards the collection is
        // null, so later writes produce no output, getAppenders returns null and a second dispose
        // does nothing.
        if (appenders != null) {
            for (IAppender appender : appenders) {
                ((Appender) appender).dispose();
            }
            appenders.clear();
            appenders = null;
        }
    }
}
