/*
 * An encoder fallback that never substitutes characters: it reports at most zero replacement
 * characters and returns buffers that throw InvalidCharSequenceException. All instances compare
 * equal and share hash code zero, which keeps equals and hashCode consistent.
 */
package com.aspose.email.exceptions;

import com.aspose.email.internal.text.EncoderFallback;
import com.aspose.email.internal.text.EncoderFallbackBuffer;

public final class ThrowingEncoderFallback extends EncoderFallback {
    @Override
    public int getMaxCharCount() {
        return 0;
    }

    @Override
    public EncoderFallbackBuffer createFallbackBuffer() {
        return new ThrowingEncoderFallbackBuffer();
    }

    @Override
    public boolean equals(Object value) {
        return value instanceof ThrowingEncoderFallback;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
