package com.aspose.email.exceptions;

import com.aspose.email.internal.text.EncoderFallbackBuffer;

public final class ThrowingEncoderFallbackBuffer extends EncoderFallbackBuffer {
    @Override
    public int getRemaining() {
        return 0;
    }

    @Override
    public boolean fallback(char charUnknown, int index) {
        throw new InvalidCharSequenceException(null, charUnknown, index);
    }

    @Override
    public char getNextChar() {
        return '\u0000';
    }
}
