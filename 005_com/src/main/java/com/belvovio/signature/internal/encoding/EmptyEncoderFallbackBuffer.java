/*
 * An encoder fallback buffer that holds nothing: fallback always throws EncoderFallbackException
 * with the unknown char and index, and nextChar returns 0.
 */
package com.belvovio.signature.internal.encoding;

public final class EmptyEncoderFallbackBuffer extends EncoderFallbackBuffer
{
    @Override
    public int getCount()
    {
        return 0;
    }

    @Override
    public boolean fallback(char charUnknown, int index)
    {
        throw new EncoderFallbackException(null, charUnknown, index);
    }

    @Override
    public char nextChar()
    {
        return 0;
    }
}
