/*
 * Reads an 'XYZ ' tag holding one XYZ value as three signed 16.16 fixed-point numbers. They are
 * converted to floats in an XyzColor that getXyz returns; each read updates that same object
 * instead of replacing it.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tags;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.icc.ProfileStreamReader;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.icc.XyzColor;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.operators.MathUtil;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tagbase.TagFormatException;

/**
 * XYZ tag presentation
 */
public class XyzTag extends MultiCurveTagBase {
    private XyzColor xyz = new XyzColor();

    //region Overrides
    @Override
    public void read(ProfileStreamReader reader) {
        signature = MathUtil.castToInt32(reader.readUInt32(), 10);
        checkSignature();
        reserved = reader.readUInt32();
        // Casting the unsigned value to int restores the sign before scaling. For example,
        // 0xFFFF0000 becomes -65536 and then -1.0.
        xyz.x = (int) reader.readUInt32() / 65536f;
        xyz.y = (int) reader.readUInt32() / 65536f;
        xyz.z = (int) reader.readUInt32() / 65536f;
    }

    @Override
    protected void checkSignature() {
        if (signature != 0x58595A20) throw new TagFormatException();
    }
    //endregion

    //region Properties
    public XyzColor getXyz() {
        return xyz;
    }
    //endregion
}
