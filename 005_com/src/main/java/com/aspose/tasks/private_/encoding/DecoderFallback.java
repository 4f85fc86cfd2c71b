/*
 * Abstract strategy for undecodable bytes: each subclass states how many chars one fallback may
 * produce and creates the buffer that emits them.
 */
package com.aspose.tasks.private_.encoding;

public abstract class DecoderFallback {
    public abstract int getMaxCharCount();
    public abstract DecoderFallbackBuffer createFallbackBuffer();

    /**
     * Shared instances created at class load: one throws, one substitutes "?", and one substitutes
     * U+FFFD.
     */
    static DecoderFallback exceptionFallback = new DecoderExceptionFallback();
    static DecoderFallback replacementFallback = new DecoderReplacementFallback();
    static DecoderFallback unicodeReplacementFallback = new DecoderReplacementFallback("\uFFFD");

    protected DecoderFallback(){
    }

    public static DecoderFallback getExceptionFallback() {
        return exceptionFallback;
    }

    public static DecoderFallback getReplacementFallback() {
        return replacementFallback;
    }
    static DecoderFallback getUnicodeReplacementFallback() {
        return unicodeReplacementFallback;
    }
}
