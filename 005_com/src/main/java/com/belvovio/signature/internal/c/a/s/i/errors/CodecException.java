/*
 * Message-only subtype of ProcessingException, so any handler catching ProcessingException also
 * catches it.
 */
package com.belvovio.signature.internal.c.a.s.i.errors;

import com.belvovio.signature.internal.c.a.s.i.exceptions.ProcessingException;

public class CodecException extends ProcessingException
{
    public CodecException(String message)
    {
        super(message);
    }

}
