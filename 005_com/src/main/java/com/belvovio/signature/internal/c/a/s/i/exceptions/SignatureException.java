/*
 * BaseException subtype whose three constructors pass a message, and optionally a cause, straight
 * to the parent.
 */
package com.belvovio.signature.internal.c.a.s.i.exceptions;

import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class SignatureException extends BaseException
{
    public SignatureException(String message)
    {
        super(message);
    }
    
    /**
     * Java picks this overload over the Throwable one whenever the cause's static type is
     * BaseException or a subtype.
     */
    public SignatureException(String message, BaseException inaccessibleCoordinateException)
    {
        super(message, inaccessibleCoordinateException);
    }
    
    public SignatureException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
