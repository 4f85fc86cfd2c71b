/*
 * Root of this exception hierarchy: an unchecked exception that stores an integer result code and
 * renders itself as one string with class, message, cause and stack frames.
 */
package com.belvovio.signature.internal.cad.internal.imaging.exceptions2;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.Newlines;

public class SystemException extends RuntimeException {
    public SystemException() {
	    super("Exception of type System.Exception was thrown.");
    }

    public SystemException(String message) {
	    super(message);
    }

    public SystemException(String message, Throwable ex) {
	    super(message, ex);
    }

    /**
     * This only forwards to setHResult; GenericException calls it from its constructors.
     */
    protected void setErrorCode(int errorCode) {
	    setHResult(errorCode);
    }

    protected void setHResult(int hResult) {
	    _HResult = hResult;
    }

    @Override
    public String toString() {
	    final String message = getMessage();
	    String result;

	    // A null or empty message drops the colon, so the text is just "class " followed by the
	    // fully qualified name.
	    if ((message == null) || (message.length() <= 0))
	    {
		    result = getClass().toString();
	    }
	    else
	    {
		    result = getClass().toString() + ": " + message;
	    }

	    if (getCause() != null)
	    {
		    // The cause's own toString is embedded here, so a nested SystemException cause also
		    // prints its own frames.
		    result += " ---> " + getCause().toString() + Newlines.LINE_SEPARATOR + "   --- End of inner exception stack trace ---";
	    }

	    if ((getStackTrace() != null) && (getStackTrace().length > 0))
	    {
		    for (StackTraceElement stackTraceElement : getStackTrace()) {
			    result += Newlines.LINE_SEPARATOR + stackTraceElement.toString();
		    }
	    }
	    return result;
    }

    int _HResult;
}
