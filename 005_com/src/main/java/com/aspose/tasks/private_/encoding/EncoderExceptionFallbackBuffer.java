/*
 * Buffer that turns each unencodable char into an EncoderFallbackException carrying the char and
 * its index; it never holds pending output, so both counters return zero.
 */
package com.aspose.tasks.private_.encoding;

import com.aspose.tasks.private_.fallback.EncoderFallbackException;

public final class EncoderExceptionFallbackBuffer extends EncoderFallbackBuffer {

    public EncoderExceptionFallbackBuffer() {
    }

    @Override
    public int getRemaining() {
        return 0;
    }

    @Override
    public boolean fallback(char charUnknown, int index) {
        throw new EncoderFallbackException(null, charUnknown, index);
    }

    @Override
    public char getNextChar() {
        return 0;
    }

}
