/*
 * A decoder fallback that never substitutes characters: it reports at most zero replacement
 * characters and returns buffers that throw InvalidByteSequenceException. All instances compare
 * equal and share hash code zero, which keeps equals and hashCode consistent.
 */
package com.aspose.email.exceptions;

import com.aspose.email.internal.text.DecoderFallback;
import com.aspose.email.internal.text.DecoderFallbackBuffer;

public final class ThrowingDecoderFallback extends DecoderFallback {
    @Override
    public int getMaxCharCount() {
        return 0;
    }

    @Override
    public DecoderFallbackBuffer createFallbackBuffer() {
        return new ThrowingDecoderFallbackBuffer();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ThrowingDecoderFallback;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
