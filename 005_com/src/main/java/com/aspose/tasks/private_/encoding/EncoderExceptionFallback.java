/*
 * Encoder fallback that throws rather than substituting, so it reserves no bytes; all instances
 * compare equal and share hash 0.
 */
package com.aspose.tasks.private_.encoding;

public final class EncoderExceptionFallback extends EncoderFallback {

    @Override
    public int getMaxByteCount() {
        return 0;
    }

    @Override
    public EncoderFallbackBuffer createFallbackBuffer() {
        return new EncoderExceptionFallbackBuffer();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof EncoderExceptionFallback;
    }

    @Override
    public int hashCode() {
        return 0;
    }

}
