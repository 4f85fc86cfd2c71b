/*
 * Unpacks each 32-bit pixel of a scan into four bytes, most significant byte first, for the row
 * sink held by the ScanDecoder base; JpegEncoder uses it for sources that isCmykSource or
 * isYcckSource accepts.
 */
package com.belvovio.signature.internal.imageio.jpeg;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ScanDecoder;
import com.belvovio.signature.internal.c.a.s.i.contracts.ByteRowFilter;

class ArgbPacker extends ScanDecoder {

    public ArgbPacker(ByteRowFilter outputSink, PixelFormat blockInfo) {
        this.outputSink = outputSink;
        this.blockInfo = blockInfo;
    }

    @Override
    protected void decodeScan(int[] argb, byte[] samples) {
        int pos = 0;
        // samples must hold at least four bytes per pixel; for example 0x11223344 becomes 0x11,
        // 0x22, 0x33, 0x44 in that order.
        for (int a = 0; a < argb.length; a++) {
            int pixel = argb[a];
            byte alpha = (byte) ((pixel >> 24) & 0xFF);
            byte c = (byte) ((pixel >> 16) & 0xFF);
            byte m = (byte) ((pixel >> 8) & 0xFF);
            byte y = (byte) (pixel & 0xFF);
            samples[pos++] = alpha;
            samples[pos++] = c;
            samples[pos++] = m;
            samples[pos++] = y;

        }
    }
}
