/*
 * Wraps a run's text properties so they can serve as a hash key: two keys are equal when the
 * wrapped properties report the same font, and the hash mixes shading, typeface name and size with
 * XOR.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class FontKey {
    private TextRunProperties spec;

    public FontKey(TextRunProperties p) {
        spec = p;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
        {
            return true;
        }

        if (Adapters.sameType(this, o) == false)
        {
            return false;
        }

        FontKey other = (FontKey)o;
        return spec.isSameFontAs(other.spec);
    }

    @Override
    public final int hashCode() {
        return spec.getShading().hashCode() ^ spec.getCachedFont().getTypeface().
                getName().hashCode() ^ Float.floatToIntBits(spec.getCachedFont().getSize());
    }
}
