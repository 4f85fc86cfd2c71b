/*
 * Defines a message-only CodecException subtype for option errors; it adds no state, and
 * CodecException handlers also catch it.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.d.exceptions.nested;

public class CodecOptionException extends com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.d.exceptions.CodecException {
    /**
     * @param message Original error message.
     */
    public CodecOptionException(String message) {
        super(message);
    }
}
