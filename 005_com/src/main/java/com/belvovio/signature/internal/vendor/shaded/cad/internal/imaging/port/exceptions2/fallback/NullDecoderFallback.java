/*
 * Decoder fallback that supplies no replacement characters. Its buffers throw ByteRangeException
 * for any bytes that cannot be decoded, so decoding fails instead of substituting text.
 */
package com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.exceptions2.fallback;

import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.annotations.NodeContainer;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.text.DecoderFallback;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.text.DecoderFallbackBuffer;

@NodeContainer
public final class NullDecoderFallback extends DecoderFallback {
    @Override
    public int getMaxCharCount() {
        // Zero, since a buffer from this fallback never yields a replacement character.
        return 0;
    }

    @Override
    public DecoderFallbackBuffer createBuffer() {
        return new NullDecoderFallbackBuffer();
    }

    @Override
    public boolean equals(Object value) {
        // Every instance equals every other, which keeps the constant hash code below consistent.
        return value instanceof NullDecoderFallback;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
