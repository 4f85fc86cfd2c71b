/*
 * Message-only exception that extends BaseException directly, so ProcessingException handlers
 * never catch it.
 */
package com.belvovio.signature.internal.c.a.s.i.errors;

import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class LimitException extends BaseException
{
    public LimitException(String message)
    {
        super(message);
    }

}
