/*
 * Message-only ProcessingException subtype, caught by handlers for ProcessingException as well as
 * BaseException.
 */
package com.belvovio.signature.internal.c.a.s.i.errors;

import com.belvovio.signature.internal.c.a.s.i.exceptions.ProcessingException;

public class ConversionException extends ProcessingException
{
    public ConversionException(String message)
    {
        super(message);
    }

}
