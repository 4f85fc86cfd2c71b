/*
 * Encoder-side counterpart of NullDecoderFallback. It reports a maximum of zero characters and
 * hands out NullEncoderFallbackBuffer, whose fallback throws Border for any character that cannot
 * be encoded.
 */
package com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.exceptions2.fallback;

import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.annotations.NodeContainer;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.text.BaseGraphics;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.text.FormatProvider;

@NodeContainer
public final class NullEncoderFallback extends BaseGraphics {
    @Override
    public int getMaxCharCount() {
        return 0;
    }

    @Override
    public FormatProvider createBuffer() {
        return new NullEncoderFallbackBuffer();
    }

    @Override
    public boolean equals(Object value) {
        // Equality is by type alone, which is consistent with the constant hash code of zero.
        return value instanceof NullEncoderFallback;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
