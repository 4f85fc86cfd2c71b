/*
 * Root runtime exception for this package. It exposes the cause as the inner exception, looks up a
 * type descriptor for the concrete class through TypeRegistry, and keeps an integer result code
 * set through setErrorCode or setHResult. toString builds one trace string from the class name,
 * the message, the cause and each stack frame.
 */
package com.aspose.email.exceptions;

import com.aspose.email.internal.reflection.TypeRegistry;
import com.aspose.email.internal.text2.BorderSource2;
import com.aspose.email.internal.text2.DecimalSettings;

/**
 * Base class for most exceptions defined in the exceptions namespace.
 *
 */
public class ExceptionBase extends RuntimeException {
    int hResult;

    public Throwable getInnerException() {
        return getCause();
    }

    public BorderSource2 getErrorType() {
        return TypeRegistry.find(getClass());
    }

    public ExceptionBase() {
        super("Exception of type System.Exception was thrown.");
    }

    public ExceptionBase(String message) {
        super(message);
    }

    public ExceptionBase(String message, Throwable cause) {
        super(message, cause);
    }

    protected void setHResult(int hr) {
        hResult = hr;
    }

    protected void setErrorCode(int hr) {
        setHResult(hr);
    }

    @Override
    public String toString() {
        String strTrace = getMessage();
        // A null or empty message leaves only the class name in the header.
        if (strTrace != null && strTrace.length() > 0) {
            strTrace = this.getClass().toString() + ": " + strTrace;
        } else {
            strTrace = this.getClass().toString();
        }

        if (this.getCause() != null) {
            // The cause is inlined through its own toString, then a marker closes the inner trace
            // before this exception's frames follow.
            strTrace += " ---> " + this.getCause().toString() + DecimalSettings.defaultFormat + "   " + "--- End of inner exception stack trace ---";
        }

        if (this.getStackTrace() != null) {
            for (StackTraceElement element : this.getStackTrace()) {
                strTrace += DecimalSettings.defaultFormat + element.toString();
            }
        }

        return strTrace;
    }
}
