/*
 * Base for many exceptions here: both constructors pass the message up and then store the same
 * fixed error code through SystemBaseException.setErrorCode; it has no no-argument constructor, so
 * every subclass must supply a message.
 */
package com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions;

public class RuntimeFailureException extends SystemBaseException {
    public RuntimeFailureException(String message) {
        super(message);
        super.setErrorCode(-2146233087);
    }

    public RuntimeFailureException(String message, Throwable cause) {
        super(message, cause);
        super.setErrorCode(-2146233087);
    }

}
