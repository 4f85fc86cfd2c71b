/*
 * Defines a message-only CodecException subtype; it adds no state, and any handler for
 * CodecException also catches it.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.d.exceptions.nested;

public class CodecIOException extends com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.d.exceptions.CodecException {
    /**
     * @param message Original error message.
     */
    public CodecIOException(String message) {
        super(message);
    }
}
