/*
 * PNG error type that passes a message and an optional cause to PngBaseException.
 */
package com.belvovio.signature.internal.png2;

public class PngException extends PngBaseException
{
    public PngException(String message, Throwable innerException)
    {
        super(message, innerException);
    }

    public PngException(String message)
    {
        super(message);
    }
}
