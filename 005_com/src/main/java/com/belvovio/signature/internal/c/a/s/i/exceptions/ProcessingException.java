/*
 * Common parent of the codec, conversion, timeout, parse and validation exceptions, itself a
 * BaseException subtype.
 */
package com.belvovio.signature.internal.c.a.s.i.exceptions;

import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class ProcessingException extends BaseException
{
    public ProcessingException(String message)
    {
        super(message);
    }
}
