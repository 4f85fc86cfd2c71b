package com.belvovio.signature.internal.pngfilters;

import com.belvovio.signature.internal.shared.ported.lib.ms.System.MathUtils;

/**
 * Simple algoritm calculate and return byte - used for Paeth filtering.
 * 
 */
class PaethPredictor {

    /**
     * @param a Byte after left in row.
     * @param b Byte after top in colomn.
     * @param c Byte after left on top in row on top.
     * @return Returns value of byte.
     */
    public static byte paeth(byte a, byte b, byte c) {
        // The bytes are masked to read unsigned 0..255, and p = a + b - c. For a=10, b=20, c=15:
        // p=15, pa=5, pb=5, pc=0, so c is returned.
        int p = ((a & 255) + (b & 255)) - (c & 255);
        int pa = MathUtils.abs(p - (a & 255));
        int pb = MathUtils.abs(p - (b & 255));
        int pc = MathUtils.abs(p - (c & 255));
        // Ties prefer a, then b, then c.
        return (pa <= pb && pa <= pc) ? a : ((pb <= pc) ? b : c);
    }
}
