/*
 * Shares its simple name with java.lang.SecurityException, so code that needs both must qualify
 * one of them; this one extends RuntimeFailureException.
 */
package com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions;

public class SecurityException extends RuntimeFailureException {
    public SecurityException() {
        super("Security error.");
    }

    public SecurityException(String message) {
        super(message);
    }

}
