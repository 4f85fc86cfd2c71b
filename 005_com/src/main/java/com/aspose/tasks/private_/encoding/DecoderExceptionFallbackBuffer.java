/*
 * Buffer that turns every undecodable byte sequence into a DecoderFallbackException carrying the
 * bytes and index; it never holds pending chars, so both counters return zero.
 */
package com.aspose.tasks.private_.encoding;

import com.aspose.tasks.private_.fallback.DecoderFallbackException;

public final class DecoderExceptionFallbackBuffer extends DecoderFallbackBuffer {

    public DecoderExceptionFallbackBuffer() {
    }

    @Override
    public int getRemaining() {
        return 0;
    }

    @Override
    public boolean fallback(byte[] bytesUnknown, int index) {
        throw new DecoderFallbackException(null, bytesUnknown, index);
    }

    @Override
    public char getNextChar() {
        return 0;
    }

}
