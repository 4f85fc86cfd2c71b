/*
 * Shares its simple name with java.util.concurrent.TimeoutException, so imports must pick this one
 * explicitly.
 */
package com.belvovio.signature.internal.c.a.s.i.errors;

import com.belvovio.signature.internal.c.a.s.i.exceptions.ProcessingException;

public class TimeoutException extends ProcessingException
{
    public TimeoutException(String message)
    {
        super(message);
    }

}
