/*
 * Reads a radius-amount pair as two floats, radius first and then amount, with no range check.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.objects.RadiusAmount;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;

public class RadiusAmountReader {

    public static RadiusAmount readRadiusAmount(BinaryReader reader) {
        RadiusAmount radiusAmount = new RadiusAmount();
        radiusAmount.setRadius(reader.readFloat());
        radiusAmount.setAmount(reader.readFloat());

        return radiusAmount;
    }
}
