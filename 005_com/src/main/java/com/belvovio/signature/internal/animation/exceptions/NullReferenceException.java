/*
 * NullPointerException subtype with a default message and an optional inner cause.
 */
package com.belvovio.signature.internal.animation.exceptions;

public class NullReferenceException extends NullPointerException
{
    public NullReferenceException()
    {
        super("Object reference not set to an instance of an object.");
    }

    public NullReferenceException(String message)
    {
        super(message);
    }

    /**
     * NullPointerException offers no cause constructor, so the cause is set through initCause
     * after construction.
     */
    public NullReferenceException(String message, Throwable inner)
    {
        super(message);
        super.initCause(inner);
    }
}
