/*
 * Base for most exceptions here; each constructor sets the same fixed error code after the
 * superclass constructor runs.
 */
package com.belvovio.signature.internal.cad.internal.imaging.exceptions2;

public class GenericException extends SystemException {
    public GenericException(String message) {
        super(message);
        super.setErrorCode(-2146233087);
    }

    public GenericException(String message, Throwable ex) {
        super(message, ex);
        super.setErrorCode(-2146233087);
    }
}
