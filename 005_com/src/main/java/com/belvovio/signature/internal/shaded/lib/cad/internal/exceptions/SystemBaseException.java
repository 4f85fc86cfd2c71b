/*
 * Root of this package's own exception hierarchy: an unchecked RuntimeException that stores an int
 * error code and overrides toString to print the class, message, cause and stack frames in one
 * string.
 */
package com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions;

import com.belvovio.signature.internal.shaded.lib.cad.internal.common.Environment;

public class SystemBaseException extends RuntimeException {
    /**
     * Package-private; it starts at zero and changes only through setHResult, which setErrorCode
     * forwards to.
     */
    int _HResult;

    public SystemBaseException() {
        super("Exception of type System.Exception was thrown.");
    }

    public SystemBaseException(String message) {
        super(message);
    }

    public SystemBaseException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Forwards to setHResult; RuntimeFailureException calls this from its constructors.
     */
    protected void setErrorCode(int hr) {
        setHResult(hr);
    }

    protected void setHResult(int hr) {
        _HResult = hr;
    }

    /**
     * getClass().toString() yields 'class ' plus the full name, so a message 'bad' gives 'class
     * pkg.Name: bad', while an empty or null message drops the colon part.
     */
    @Override
    public String toString() {
        String message = getMessage();
        String s = (message == null || message.length() <= 0) ? getClass().toString() : getClass().toString() + ": " + message;
        // A cause adds ' ---> ', the cause's own toString and an end-of-inner-trace marker on the
        // next line.
        if (getCause() != null)
            s += " ---> " + getCause().toString() + Environment.NewLine +
                 "   " + "--- End of inner exception stack trace ---";
        // Each stack frame is then appended on its own line after Environment.NewLine.
        if (getStackTrace() != null && getStackTrace().length > 0) {
            for (StackTraceElement e : getStackTrace())
                s += Environment.NewLine + e.toString();
        }
        return s;
    }

}
