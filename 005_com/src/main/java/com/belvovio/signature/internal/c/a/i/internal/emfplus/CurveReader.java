/*
 * Reads a curve adjustment as three ints in order: the adjustment, the channel, then the
 * intensity, all stored as read without validation.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.objects.Curve;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;

public class CurveReader {

    public static Curve readCurve(BinaryReader reader) {
        Curve curve = new Curve();
        curve.setCurveAdjustment(reader.readInt());
        curve.setCurveChannel(reader.readInt());
        curve.setAdjustmentIntensity(reader.readInt());

        return curve;
    }
}
