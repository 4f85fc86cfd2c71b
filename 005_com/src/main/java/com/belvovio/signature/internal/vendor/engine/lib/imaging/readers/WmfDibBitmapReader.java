/*
 * Parses a WmfBitmap16 header and then its pixel data. The header is four 16-bit fields followed
 * by a planes byte and a bits-per-pixel byte. read sizes the pixel data from the header, while
 * readBitmapFixed always takes exactly four bytes.
 */
package com.belvovio.signature.internal.vendor.engine.lib.imaging.readers;

import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.exceptions.InvalidFormatException;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.structures.WmfBitmap16;

/**
 * Reads a bitmap object together with its bit data.
 */
public class WmfDibBitmapReader extends WmfObjectReader {
    public CloneableObject read(BinaryReader reader) {
        WmfBitmap16 g = new WmfBitmap16();
        g.setType(reader.readInt16());
        g.setWidth(reader.readInt16());
        g.setHeight(reader.readInt16());
        g.setWidthBytes(reader.readInt16());
        g.setPlanes(reader.readByte());
        g.setBitsPixel(reader.readByte());

        // Negative sizes are rejected before any length is computed, so the product below can
        // never be negative.
        if (g.getWidth() < 0 || g.getHeight() < 0) {
            throw new InvalidFormatException("Invalid dimensions for WmfBitmap16");
        }

        // scan lines are padded to a multiple of 16 bits
        final long lineLength = (((long) g.getWidth() * (g.getBitsPixel() & 0xff) + 15) >> 4) << 1;
        // Example: width 10 at 8 bits per pixel gives (80 + 15) >> 4 = 5 words, and << 1 = 10
        // bytes per line. With height 3 that is 30 bytes. The product is kept in a long, so
        // oversized dimensions are caught by the check below instead of wrapping.
        final long bitsLength = lineLength * g.getHeight();
        if (bitsLength > Integer.MAX_VALUE) {
            throw new InvalidFormatException("Invalid dimensions for WmfBitmap16");
        }
        g.setBits(reader.readBytes((int) bitsLength));

        return g;
    }

    public final WmfBitmap16 readBitmapFixed(BinaryReader reader) {
        WmfBitmap16 g = new WmfBitmap16();
        g.setType(reader.readInt16());
        g.setWidth(reader.readInt16());
        g.setHeight(reader.readInt16());
        g.setWidthBytes(reader.readInt16());
        g.setPlanes(reader.readByte());
        g.setBitsPixel(reader.readByte());
        g.setBits(reader.readBytes(4));

        return g;
    }
}
