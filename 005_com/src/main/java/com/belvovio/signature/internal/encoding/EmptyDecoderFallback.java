/*
 * A decoder fallback that reserves no characters and creates EmptyDecoderFallbackBuffer instances;
 * all instances compare equal and share hash code 0.
 */
package com.belvovio.signature.internal.encoding;

public final class EmptyDecoderFallback extends DecoderFallback {

    @Override
    public int getMaxCharCount()
    {
        return 0;
    }

    @Override
    public DecoderFallbackBuffer createFallbackBuffer()
    {
        return new EmptyDecoderFallbackBuffer();
    }

    @Override
    public boolean equals(Object value)
    {
        return value instanceof EmptyDecoderFallback;
    }

    @Override
    public int hashCode()
    {
        return 0;
    }
}
