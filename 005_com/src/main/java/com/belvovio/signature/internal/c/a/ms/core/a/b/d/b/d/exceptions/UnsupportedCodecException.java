package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.d.exceptions;

/**
 * Unsupported codec.
 */
public class UnsupportedCodecException extends CodecException {
    /**
     * @param message Original error message.
     */
    public UnsupportedCodecException(String message) {
        // The message is passed on unchanged; no cause is kept.
        super(message);
    }
}
