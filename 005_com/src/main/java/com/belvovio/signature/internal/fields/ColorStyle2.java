package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;

/**
 * Style color
 */
final class ColorStyle2 extends ColorSpec {
    /**
     * Value
     */
    private String value;

    /**
     * Computes base color
     *
     * @param fontResolver Font resolver
     * @return Color
     */
    @Override
    protected final Brush2 computeBase(FontResolver fontResolver) {
        // This colour kind supplies no base brush.
        return null;
    }

    /**
     * Clones this instance
     *
     * @return Cloned instance
     */
    @Override
    public final ColorSpec duplicate() {
        ColorStyle2 result = new ColorStyle2();
        result.value = value;
        // Copying the items carries the colour transforms into the duplicate.
        copyItemsTo(result);

        return result;
    }

    /**
     * Value
     *
     * @return Value
     */
    final String getValue() {
        return value;
    }

    /**
     * Value
     *
     * @param value Value
     */
    final void setValue(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        // The value comparison is added on top of the base class check.
        if (!super.equals(obj)) return false;

        ColorStyle2 other = (ColorStyle2) obj;
        return Adapters.equals(other.value, value);
    }

    @Override
    public final int hashCode() {
        return super.hashCode() ^ value.hashCode();
    }

    /**
     * Kind of color
     *
     * @return Kind of color
     */
    @Override
    public final int getKind() {
        // This is the fixed kind code for this subtype.
        return 7;
    }
}
