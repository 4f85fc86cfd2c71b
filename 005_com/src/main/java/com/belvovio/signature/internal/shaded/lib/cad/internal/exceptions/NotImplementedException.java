/*
 * RuntimeFailureException subtype with a stock not-implemented message, carrying that class's
 * fixed error code.
 */
package com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions;

public class NotImplementedException extends RuntimeFailureException {
    public NotImplementedException() {
        super("The method or operation is not implemented");
    }

    public NotImplementedException(String message) {
        super(message);
    }

}
