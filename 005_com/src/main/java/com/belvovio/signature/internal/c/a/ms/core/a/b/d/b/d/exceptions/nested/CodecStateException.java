/*
 * Defines a message-only CodecException subtype for state errors; it adds no state, and
 * CodecException handlers also catch it.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.d.exceptions.nested;

public class CodecStateException extends com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.d.exceptions.CodecException {
    /**
     * @param message Original error message.
     */
    public CodecStateException(String message) {
        super(message);
    }
}
