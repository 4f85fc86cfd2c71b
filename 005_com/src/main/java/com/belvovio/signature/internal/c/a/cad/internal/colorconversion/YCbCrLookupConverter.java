/*
 * Base for YCbCr decoders: initialize fetches the default ColorTable and builds four 256-entry
 * tables holding each Cb or Cr byte's contribution after centring on 128, and it must run before
 * convert. Subclasses read the colour-table byte at offset + y + entry; for green they first sum
 * both green tables and shift by 16.
 */
package com.belvovio.signature.internal.c.a.cad.internal.colorconversion;

import com.belvovio.signature.internal.c.a.cad.internal.lookup.ColorTable;
import com.belvovio.signature.internal.c.a.cad.internal.lookup.ColorTableFactory;
import com.belvovio.signature.internal.c.a.cad.internal.colortables.IntMath;

abstract class YCbCrLookupConverter extends PixelConverter {

    protected int[] crRedTable;
    protected int[] cbBlueTable;
    protected int[] crGreenTable;
    protected int[] cbGreenTable;
    protected ColorTable colorTable;

    @Override
    protected void initialize() {
        colorTable = ColorTableFactory.createDefaultTable();
        buildTables();
    }

    private static int toFixedPoint(double value) {
        return (int) ((value * 65536) + 0.5);
    }

    private void buildTables() {
        int maxCompValue = 255;
        int halfCompValue = 128; // 2^8 / 2
        crRedTable = new int[maxCompValue + 1];
        cbBlueTable = new int[maxCompValue + 1];
        crGreenTable = new int[maxCompValue + 1];
        cbGreenTable = new int[maxCompValue + 1];

        int x = 0;

        // i runs from -128 to 127 beside x, so each table is indexed by the raw byte but computed
        // on the centred value.
        for (int i = -halfCompValue; x <= maxCompValue; i++, x++) {
            // 1.16 fixed point format
            // crRedTable[Cr] = (1.402 * Cr) >> 16

            // Will also ensure correct rounding
            crRedTable[x] = IntMath.shiftRight((toFixedPoint(1.402) * i) + (1 << 15), 16);

            // 1.16 fixed point format
            // cbBlueTable[Cb] = (1.772 * Cb) >> 16

            // Will also ensure correct rounding
            cbBlueTable[x] = IntMath.shiftRight((toFixedPoint(1.772) * i) + (1 << 15), 16);

            // 1.16 fixed point format
            // these tables will be the accumulator for CrG and CbG tables
            crGreenTable[x] = -toFixedPoint(0.71414) * i;
            // Green entries stay unshifted so both can be summed before a single shift; the
            // rounding half sits only here, so it is counted once.
            cbGreenTable[x] = (-toFixedPoint(0.34414) * i) + (1 << 15);
        }
    }
}
