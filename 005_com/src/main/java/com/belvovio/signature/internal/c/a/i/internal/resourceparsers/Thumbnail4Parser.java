/*
 * Reuses ThumbnailParser with its own resource id and resource type, and changes only how raw
 * thumbnail planes become ARGB.
 */
package com.belvovio.signature.internal.c.a.i.internal.resourceparsers;

import com.belvovio.signature.internal.vendor.shaded.imaging.fileformats.psd.resources.Thumbnail4Resource;
import com.belvovio.signature.internal.vendor.shaded.imaging.fileformats.psd.resources.ThumbnailResource;

public class Thumbnail4Parser extends ThumbnailParser {
    @Override
    public int getResourceId() {
        return 1033;
    }

    @Override
    protected ThumbnailResource createResource() {
        return new Thumbnail4Resource();
    }

    @Override
    protected int[] decodeRawArgb(byte[] data, int zarea) {
        int[] argbvalues = new int[zarea];
        for (int z = 0; z < zarea; z++) {
            // Planes are taken in blue, green, red order and their bytes are packed unscaled with
            // full alpha; with zarea 4, pixel 0 reads bytes 28, 32 and 36.
            int B = data[28 + z] & 0xFF;
            int G = data[28 + z + (zarea)] & 0xFF;
            int R = data[28 + z + ((zarea) * 2)] & 0xFF;
            argbvalues[z] = (255 << 24) | (R << 16) | (G << 8) | (B);
        }
        return argbvalues;
    }
}
