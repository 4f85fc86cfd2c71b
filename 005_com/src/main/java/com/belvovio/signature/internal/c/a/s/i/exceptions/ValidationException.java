/*
 * Message-only ProcessingException subtype, caught by any handler for ProcessingException or
 * BaseException.
 */
package com.belvovio.signature.internal.c.a.s.i.exceptions;

public class ValidationException extends ProcessingException
{
    public ValidationException(String message)
    {
        super(message);
    }
}
