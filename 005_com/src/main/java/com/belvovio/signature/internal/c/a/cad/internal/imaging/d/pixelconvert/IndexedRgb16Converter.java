/*
 * Builds a 256-row lookup table that turns each index byte into the 16-bit packed colours of the
 * palette entries it holds, for ItemSubmitter to use during indexed conversion.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixelconvert;

class IndexedRgb16Converter extends ItemSubmitter {
    /**
     * Builds the converter lookup table.
     *
     * @param entries0 Palette entries to build lookup table for.
     * @return Return built lookup table.
     */
    @Override
    protected byte[][] buildLookupTable(int[] entries0) {
        byte[][] bytes = new byte[256][];
        int rowLength = bytesPerPixel * indicesPerByte;
        for (int b = 0; b < 256; b++) {
            bytes[b] = new byte[rowLength];
            int index = 0;
            for (int p = 0; p < indicesPerByte; p++) {
                // p = 0 reads the most significant index bits, so pixels come out in the order
                // they are packed in the byte, highest bits first.
                int entry = entries0[(b >> (8 - (p + 1) * indexBitsPerPixel)) & indexMask];
                int rgb = rgb16Packer.pack(((entry >> 16) & 0xff),
                        ((entry >> 8) & 0xff),
                        (entry & 0xff));

                // The packed value is stored low byte first; bits above 15 of rgb are dropped, and
                // each index takes two bytes of the row.
                bytes[b][index++] = (byte) (rgb & 0xff);
                bytes[b][index++] = (byte) ((rgb & 0xff00) >> 8);
            }
        }

        return bytes;
    }
}
