/*
 * Converts between sector ids and byte offsets, and pads written output to whole 512-byte sectors.
 */
package com.belvovio.signature.internal.c.a.s.i.compoundfile;

import com.belvovio.signature.internal.io.file.BinaryWriter;

public class SectorUtil {
    /**
     * Converts the given sector ID to the offset of that sector.
     */
    public static long toOffset(long sid, boolean isRegular) {
        long result;
        if (isRegular) {
            // Regular sector 0 starts after the 512-byte header, so sid 3 maps to offset 2048;
            // mini sectors are 64 bytes with no header offset.
            result = (((sid & 0xffffffffL) + 1L) & 0xffffffffL) * 512;
        } else {
            result = ((sid & 0xffffffffL) * 64);
        }
        return result & 0xffffffffL;
    }

    /**
     * Gets the index of a sector from its offset in the file.
     */
    public static long toSector(long offset, boolean isRegular) {
        if (isRegular) {
            // Offset 2048 gives sector 3; an offset below 512 yields 4294967295 after masking.
            return (long) ((offset / 512) - 1) & 0xffffffffL;
        } else {
            return ((offset / 64) & 0xffffffffL);
        }
    }

    /**
     * Pads the written stream up to a multiple of 512 bytes.
     */
    public static void padToSector(BinaryWriter writer) {
        // The position must be a multiple of 4, or the loop never lands on a 512 boundary.
        while ((writer.getBaseStream().getPosition() % 512) != 0) {
            writer.writeUInt32(4294967295L);
        }
    }
}
