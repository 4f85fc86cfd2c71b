/*
 * Builds a 256-row table that maps each index byte to the BGR bytes of the palette colours packed
 * in it, as the lookup hook of ItemSubmitter.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixelconvert;

class IndexedBgrConverter extends ItemSubmitter{

@Override
protected byte[][] buildLookupTable(int[] entries0) {
        byte[][] bytes = new byte[256][];
        int rowLength = bytesPerPixel * indicesPerByte;
        for (int b = 0; b < 256; b++) {
        bytes[b] = new byte[rowLength];
        int index = 0;
        for (int p = 0; p < indicesPerByte; p++) {
        // p = 0 takes the highest bits: with 4-bit indices, byte 0x3A yields index 3 and then, if
        // indexMask is 0xF, index 10.
        int entry = entries0[(b >> (8 - (p + 1) * indexBitsPerPixel)) & indexMask];

        // Written in BGR byte order
        byte red = (byte) ((entry >> 16) & 0xff);
        byte green = (byte) ((entry >> 8) & 0xff);
        byte blue = (byte) (entry & 0xff);

        // Each index writes three bytes, so the row is filled only when bytesPerPixel is 3.
        bytes[b][index++] = blue;
        bytes[b][index++] = green;
        bytes[b][index++] = red;
        }
        }

        return bytes;
        }
        }
