/*
 * Abstract base for encoder fallback strategies that also holds three shared static instances: a
 * DefaultEncoderFallback as the default, an InternalEncoderFallback built with no argument, and
 * one built with U+FFFD. Subclasses create the fallback buffer and give a maximum char count.
 */
package com.belvovio.signature.internal.encoding;

public abstract class EncoderFallback
{
    static EncoderFallback defaultFallback = new DefaultEncoderFallback();
    static EncoderFallback exceptionFallback = new InternalEncoderFallback();
    static EncoderFallback replacementFallback = new InternalEncoderFallback("\ufffd");

    protected EncoderFallback()
    {
    }

    public abstract EncoderFallbackBuffer createFallbackBuffer();

    public abstract int getMaxCharCount();

    public static EncoderFallback getDefaultFallback() {return defaultFallback;}

    public static EncoderFallback getExceptionFallback() {return exceptionFallback;}

    static EncoderFallback getReplacementFallback() {return replacementFallback;}
}
