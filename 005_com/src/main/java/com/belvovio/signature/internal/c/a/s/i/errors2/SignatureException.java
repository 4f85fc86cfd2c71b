/*
 * Base exception of this error group, extending BaseException and passing an optional message to
 * the parent.
 */
package com.belvovio.signature.internal.c.a.s.i.errors2;

import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class SignatureException extends BaseException {
    public SignatureException()
    {
    }

    public SignatureException(String message)
    {
        super(message);
    }
}
