/*
 * Reads one CIE XYZ triple after the common header, converting each signed 32-bit field with 16
 * fractional bits to a float; getXyz() returns the object that read() filled.
 */
package com.belvovio.signature.internal.icc.icctag;

import com.belvovio.signature.internal.lib.core.imaging.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.icc.iccexception.IccInvalidTagException;
import com.belvovio.signature.internal.icc.profile.CieXyz;
import com.belvovio.signature.internal.icc.profile.ProfileStreamReader;

public class XyzTag extends LutTag {

    private CieXyz xyz = new CieXyz();

    @Override
    public void read(ProfileStreamReader stream) {
        sig = TypeHelper.toInt(stream.read32(), 10);
        verifyTagSignature();
        reserved = stream.read32();

        // Dividing by 65536 removes the 16 fractional bits, so 63190 becomes about 0.9642 and a
        // field of -65536 becomes -1.0.
        xyz.X = (int) stream.read32() / 65536.0f;
        xyz.Y = (int) stream.read32() / 65536.0f;
        xyz.Z = (int) stream.read32() / 65536.0f;
    }

    protected void verifyTagSignature() {
        if (sig != 1482250784) {
            throw new IccInvalidTagException();
        }
    }

    public CieXyz getXyz() {
        return xyz;
    }

}
