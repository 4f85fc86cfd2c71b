/*
 * Item record that pairs the flag nibble, passed with 6 to TypeHelper.extractBits, with a
 * RectangleF that starts as a new instance.
 */
package com.belvovio.signature.internal.c.a.s.i.records4;

import com.belvovio.signature.internal.c.a.s.i.imaging2.RectangleF;
import com.belvovio.signature.internal.core.api.system.imaging.util.TypeHelper;

public class ItemTransformRecord extends ItemBase {
    private RectangleF matrix = new RectangleF();

    public ItemTransformRecord(RecordBase source) {
        super(source);
    }

    /**
     * Value derived from bits 8..11 of the flags.
     */
    public final byte nibble() {
        return TypeHelper.extractBits(nibbleValue(), 6);
    }

    public final RectangleF getMatrix() {
        return matrix;
    }

    public final void copyMatrixTo(RectangleF value) {
        // The argument's copyTo gets the existing field as target; the field reference is never
        // reassigned.
        value.copyTo(matrix);
    }
}
