/*
 * Unchecked exception for bad PNG structure, such as a negative chunk length.
 */
package com.belvovio.signature.internal.png2;

public class PngStateException extends RuntimeException
{
    public PngStateException(String message)
    {
        super(message);
    }
}
