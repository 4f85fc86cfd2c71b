/*
 * Reads a colour-balance adjustment as three ints in fixed order: cyan-red, magenta-green, then
 * yellow-blue, each stored as read with no range check.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.objects.ColorBalance;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;

public class ColorBalanceReader {

    public static ColorBalance readColorBalance(BinaryReader reader) {
        ColorBalance colorBalance = new ColorBalance();
        colorBalance.setCyanRed(reader.readInt());
        colorBalance.setMagentaGreen(reader.readInt());
        colorBalance.setYellowBlue(reader.readInt());

        return colorBalance;
    }
}
