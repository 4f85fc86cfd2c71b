/*
 * Builds the 256-row lookup table from each index byte to the red, green and blue bytes of its
 * palette entries, in the reverse byte order of the BGR table.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixelconvert;

class IndexedRgbConverter extends ItemSubmitter{


    @Override
    protected byte[][] buildLookupTable(int[] entries0) {
        byte[][] bytes = new byte[256][];
        int rowLength = bytesPerPixel * indicesPerByte;
        for (int b = 0; b < 256; b++) {
        bytes[b] = new byte[rowLength];
        int index = 0;
        for (int p = 0; p < indicesPerByte; p++) {
        int entry = entries0[(b >> (8 - (p + 1) * indexBitsPerPixel)) & indexMask];

        // Palette entries hold red in bits 16 to 23, green in 8 to 15 and blue in 0 to 7; bits
        // above 23 are ignored.
        byte red = (byte) ((entry >> 16) & 0xff);
        byte green = (byte) ((entry >> 8) & 0xff);
        byte blue = (byte) (entry & 0xff);

        bytes[b][index++] = red;
        bytes[b][index++] = green;
        bytes[b][index++] = blue;
        }
        }

        return bytes;
        }
        }
