package com.aspose.email.exceptions;

import com.aspose.email.internal.text.DecoderFallbackBuffer;

public final class ThrowingDecoderFallbackBuffer extends DecoderFallbackBuffer {
    @Override
    public int getRemaining() {
        return 0;
    }

    @Override
    public boolean fallback(byte[] bytesUnknown, int index) {
        throw new InvalidByteSequenceException(null, bytesUnknown, index);
    }

    @Override
    public char getNextChar() {
        return '\u0000';
    }
}
