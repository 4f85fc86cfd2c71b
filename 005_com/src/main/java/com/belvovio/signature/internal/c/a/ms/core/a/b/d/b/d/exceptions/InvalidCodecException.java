/*
 * Defines a codec error subtype that carries only a message, so any handler for CodecException
 * also catches it.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.d.exceptions;

public class InvalidCodecException extends CodecException {
    /**
     * @param message Original error message.
     */
    public InvalidCodecException(String message) {
        super(message);
    }
}
