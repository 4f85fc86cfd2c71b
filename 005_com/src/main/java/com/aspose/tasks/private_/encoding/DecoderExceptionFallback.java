/*
 * Decoder fallback that throws instead of substituting, so it reserves no replacement chars; all
 * instances compare equal and share hash 0.
 */
package com.aspose.tasks.private_.encoding;

public final class DecoderExceptionFallback extends DecoderFallback {

    @Override
    public int getMaxCharCount() {
        return 0;
    }

    @Override
    public DecoderFallbackBuffer createFallbackBuffer() {
        return new DecoderExceptionFallbackBuffer();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DecoderExceptionFallback;
    }

    @Override
    public int hashCode() {
        return 0;
    }

}
