/*
 * Exception for decode errors that carries a message and reports it as an InvalidFormatException.
 */
package com.belvovio.signature.internal.c.a.i.internal.dngdecode;

import com.belvovio.signature.internal.ext.graphics.imaging.internal.Exceptions.InvalidFormatException;

public class DecodeException extends InvalidFormatException {
    public DecodeException(String message) {
        super(message);
    }
}
