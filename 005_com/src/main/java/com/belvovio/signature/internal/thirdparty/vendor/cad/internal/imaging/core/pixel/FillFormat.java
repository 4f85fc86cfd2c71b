/*
 * Builds a 256-entry lookup table for packed indexed pixels. For every possible source byte, it
 * precomputes the gray value of each pixel packed into that byte and stores it as three equal
 * bytes. The inherited fields set how many bits one pixel uses and how many pixels one byte holds.
 */
package com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.core.pixel;

import com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.core.palette.NodeContainer;
import com.belvovio.signature.internal.thirdparty.vendor.cad.internal.imaging.core.pixels.ColorModelSource;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.pixels.PixelFormat;

class FillFormat extends Assignment {
    public FillFormat(int height, int width, int lineSize1, PixelFormat pixelFormat1, ColorModelSource colorModelSource1, PixelFormat pixelFormat2, int pixelBits, NodeContainer palette) {
        super(height, width, lineSize1, pixelFormat1, colorModelSource1.getColorModel(), pixelFormat2, pixelBits, palette);
    }

    // maps every possible packed source byte to the gray triplets of the pixels it holds
    @Override
    protected byte[][] buildLookupTable(int[] palette) {
        byte[][] lookup = new byte[256][];
        int count = this.outputChannels * this.pixelsPerRow;
        for (int index = 0; index < lookup.length; index++) {
            lookup[index] = new byte[count];
            int arrayCapacity = 0;
            for (int x = 0; x < this.pixelsPerRow; x++) {
                // Pixels are taken from the high bits downward. With 4-bit pixels and a 0xF mask,
                // byte 0xA3 yields palette entry 0xA and then 0x3.
                int rgb = palette[(index >> (8 - (x + 1) * sourceBitsPerPixel)) & mask];
                byte r = (byte) ((rgb >> 16) & 0xFF);
                byte g = (byte) ((rgb >> 8) & 0xFF);
                byte b = (byte) (rgb & 0xFF);
                // Each palette int is read with red in bits 16-23, green in bits 8-15 and blue in
                // bits 0-7, and the weighted sum is truncated. Black (0x000000) gives gray 0.
                byte gray = (byte) (0.2126 * (r & 0xFF) + 0.7152 * (g & 0xFF) + 0.0722 * (b & 0xFF));
                lookup[index][arrayCapacity++] = gray;
                lookup[index][arrayCapacity++] = gray;
                lookup[index][arrayCapacity++] = gray;
            }
        }
        return lookup;
    }
}
