/*
 * RuntimeFailureException subtype for out-of-bounds indexes; the message-and-cause constructor
 * keeps the underlying failure available through getCause and SystemBaseException.toString.
 */
package com.belvovio.signature.internal.shaded.lib.cad.internal.exceptions;

public class IndexOutOfRangeException extends RuntimeFailureException {
    public IndexOutOfRangeException() {
        super("Index was outside the bounds of the array.");
    }

    public IndexOutOfRangeException(String message) {
        super(message);
    }

    public IndexOutOfRangeException(String message, Throwable cause) {
        super(message, cause);
    }

}
