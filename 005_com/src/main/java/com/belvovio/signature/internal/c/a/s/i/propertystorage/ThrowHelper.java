/*
 * Provides instance methods that always throw InvalidOperationException2 with the given message
 * and, optionally, a cause.
 */
package com.belvovio.signature.internal.c.a.s.i.propertystorage;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;

class ThrowHelper
{
    public void throwError(String message)
    {
        throw new InvalidOperationException2(message);
    }

    public void throwError(String message, Exception e)
    {
        throw new InvalidOperationException2(message, e);
    }
}
