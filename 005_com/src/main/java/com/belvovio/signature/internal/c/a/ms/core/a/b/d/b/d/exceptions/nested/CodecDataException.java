/*
 * Defines a message-only error that extends SystemException directly, so a handler for
 * CodecException does not catch it.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.d.exceptions.nested;

public class CodecDataException extends com.belvovio.signature.internal.c.a.ms.convert.SystemException {
    /**
     * @param message Original error message.
     */
    public CodecDataException(String message) {
        super(message);
    }
}
