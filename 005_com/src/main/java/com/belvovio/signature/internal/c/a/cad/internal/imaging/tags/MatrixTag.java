/*
 * Reads an 'sf32' tag: the standard header, then nine fixed-point values stored in matrixValues.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tags;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.icc.ProfileStreamReader;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.operators.MathUtil;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tagbase.TagFormatException;

/**
 * Matrix tag, storing nine matrix values.
 */
public class MatrixTag extends TagBase {
    private float[] matrixValues = new float[9];

    //region Overrides
    @Override
    public void read(ProfileStreamReader reader) {
        signature = MathUtil.castToInt32(reader.readUInt32(), 10);
        checkSignature();
        reserved = reader.readUInt32();
        // The array returned by the reader replaces the zero-filled default rather than filling
        // it.
        matrixValues = reader.readFixedFloats(9);
    }

    @Override
    protected void checkSignature() {
        if (signature != 0x73663332) throw new TagFormatException(); // 'sf32'
    }

}
