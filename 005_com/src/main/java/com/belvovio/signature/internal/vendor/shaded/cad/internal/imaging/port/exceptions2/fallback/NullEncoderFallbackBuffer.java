/*
 * Encoder fallback buffer with nothing to return: the remaining count and the next char are zero.
 * Fallback throws a Border exception holding the character that cannot be encoded and its index,
 * so encoding stops there.
 */
package com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.exceptions2.fallback;

import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.text.Border;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.text.FormatProvider;

public final class NullEncoderFallbackBuffer extends FormatProvider {
    @Override
    public int getRemaining() {
        return 0;
    }

    @Override
    public boolean fallback(char charUnknown, int index) {
        throw new Border(null, charUnknown, index);
    }

    @Override
    public char getNextChar() {
        return 0;
    }
}
