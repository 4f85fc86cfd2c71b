/*
 * A decoder fallback buffer that never supplies replacement chars. Its count is always zero and
 * nextChar yields NUL. Any fallback request throws ValueOutOfRangeException carrying the unknown
 * bytes and their index.
 */
package com.belvovio.signature.internal.encoding;

import com.belvovio.signature.internal.animation.exceptions.ValueOutOfRangeException;

public final class EmptyDecoderFallbackBuffer extends DecoderFallbackBuffer
{
    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean fallback(byte[] bytesUnknown, int index) {
        throw new ValueOutOfRangeException(null , bytesUnknown, index);
    }

    @Override
    public char nextChar()
    {
        return 0x0;
    }
}
