package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.d.exceptions;

/**
 * An exception that is thrown when a codec specific error occurs.
 */
public class CodecException extends com.belvovio.signature.internal.c.a.ms.convert.SystemException {
    /**
     * Initializes a new instance of the {@link CodecException} class with a specified error message.
     *
     * @param message The exception message.
     */
    public CodecException(String message) {
        // Only a message is taken; this type offers no way to attach a cause.
        super(message);
    }
}
