/*
 * Abstract base for decoder fallback strategies that also holds three shared static instances: an
 * EmptyDecoderFallback as the default, an InternalDecoderFallback built with no argument, and one
 * built with U+FFFD. Only code in this package can get the replacement instance.
 */
package com.belvovio.signature.internal.encoding;

public abstract class DecoderFallback
{
    static DecoderFallback defaultFallback = new EmptyDecoderFallback();
    static DecoderFallback exceptionFallback = new InternalDecoderFallback();
    static DecoderFallback replacementFallback = new InternalDecoderFallback("\ufffd");

    protected DecoderFallback()
    {
    }

    public static DecoderFallback getDefaultFallback() {return defaultFallback;}

    public static DecoderFallback getExceptionFallback() {return exceptionFallback;}

    static DecoderFallback getReplacementFallback() {return replacementFallback;}

    public abstract DecoderFallbackBuffer createFallbackBuffer();

    public abstract int getMaxCharCount();
}
