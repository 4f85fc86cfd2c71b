/*
 * Extends SystemBaseException directly rather than RuntimeFailureException, so its constructors
 * leave the stored error code at its default of zero.
 */
package com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions;

public class ApplicationFailureException extends SystemBaseException {
    public ApplicationFailureException() {
        super("ApplicationException");
    }

    public ApplicationFailureException(String message) {
        super(message);
    }

}
