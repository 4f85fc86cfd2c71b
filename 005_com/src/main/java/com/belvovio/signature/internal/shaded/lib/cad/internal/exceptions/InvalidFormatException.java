/*
 * RuntimeFailureException subtype for badly formatted items, inheriting that class's fixed error
 * code and the SystemBaseException toString layout.
 */
package com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions;

public class InvalidFormatException extends RuntimeFailureException {
    public InvalidFormatException() {
        super("One of the identified items was in an invalid format.");
    }

    public InvalidFormatException(String message) {
        super(message);
    }

}
