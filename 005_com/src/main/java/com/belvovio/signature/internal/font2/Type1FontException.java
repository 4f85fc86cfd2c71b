/*
 * Signals Type1 font failures, with constructors for no message, for a message, or for a message
 * wrapping a runtime cause.
 */
package com.belvovio.signature.internal.font2;

public class Type1FontException extends FontException6 {
    public Type1FontException() {
    }

    public Type1FontException(String message) {
        super(message);
    }

    public Type1FontException(String message, RuntimeException inner) {
        super(message, inner);
    }
}
