/*
 * Reuses the 8-bit LUT read order but swaps its hooks to read explicit 16-bit entry counts and
 * 16-bit table values. It also asks for two-byte CLUT precision and reports a legacy PCS.
 */
package com.belvovio.signature.internal.icc.icctag;

import com.belvovio.signature.internal.lib.core.imaging.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.icc.iccexception.IccInvalidTagException;
import com.belvovio.signature.internal.icc.profile.ProfileStreamReader;

public class Lut16Tag extends Lut8Tag {

    /**
     * Consumes a 16-bit field from the stream, unlike the base version, which returns a fixed 256
     * and reads nothing.
     */
    protected int readCount(ProfileStreamReader stream) {
        return stream.read16();
    }

    protected float[] readValues(ProfileStreamReader stream, int count) {
        return stream.read16fArray(TypeHelper.toInt(count, 8));
    }

    protected void verifyTagSignature() {
        if (sig != 1835430962) {
            throw new IccInvalidTagException();
        }
    }

    protected byte getPrecision() {
        return 2;
    }

    public boolean getLegacyPcs() {
        return true;
    }

}
