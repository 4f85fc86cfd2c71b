/*
 * Fallback buffer that never holds characters: the remaining count and the next char are always
 * zero, and any fallback call throws ByteRangeException carrying the unknown bytes and their
 * index.
 */
package com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.exceptions2.fallback;

import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.text.DecoderFallbackBuffer;

public final class NullDecoderFallbackBuffer extends DecoderFallbackBuffer {
    @Override
    public int getRemaining() {
        return 0;
    }

    @Override
    public boolean fallback(byte[] bytesUnknown, int index) {
        throw new ByteRangeException(null, bytesUnknown, index);
    }

    @Override
    public char getNextChar() {
        return 0;
    }
}
