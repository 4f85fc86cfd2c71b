/*
 * Base unchecked exception that stores an integer error code and prints itself in layers: the
 * class and message, then any inner exception, then one stack frame per line.
 */
package com.aspose.tasks.private_.errors2;

import com.aspose.tasks.private_.decimal.LineSeparators;

public class ManagedException extends RuntimeException {
    /**
     * Stays 0 unless a subclass calls setErrorCode or setHResult, as every SystemException
     * constructor does.
     */
    int hResult;

    public ManagedException() {
        super("Exception of type System.Exception was thrown.");
    }

    public ManagedException(String str) {
        super(str);
    }

    public ManagedException(String str, Throwable th) {
        super(str, th);
    }

    public ManagedException(Throwable th) {
        super(th);
    }

    /**
     * Only forwards to setHResult, so both setters write the same field.
     */
    protected void setErrorCode(int i) {
        setHResult(i);
    }

    protected void setHResult(int i) {
        this.hResult = i;
    }

    @Override
    public String toString() {
        String str = "";
        String message = getMessage();
        // A null or empty message prints only the class, such as "class ...ManagedException", with
        // no colon after it.
        if (message == null || message.length() <= 0) {
            str = str + getClass().toString();
        } else {
            str = str + getClass().toString() + ": " + message;
        }
        // The cause's own toString is placed inline, followed by a line that marks the end of the
        // inner exception.
        if (getCause() != null) {
            str = str + " ---> " + getCause().toString() + LineSeparators.newLine + "   --- End of inner exception stack trace ---";
        }
        if (getStackTrace() != null && getStackTrace().length > 0) {
            for (StackTraceElement stackTraceElement : getStackTrace()) {
                str = str + LineSeparators.newLine + stackTraceElement.toString();
            }
        }
        return str;
    }
}
