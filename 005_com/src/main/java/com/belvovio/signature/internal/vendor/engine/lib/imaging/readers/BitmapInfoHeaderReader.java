/*
 * Reads a 40-byte info bitmap header into a BitmapInfoHeader, field by field in stream order.
 * Unlike the core header, width and height are signed 32-bit values. Both the bit count and the
 * compression code are validated against their enums, so an unknown value aborts the read with
 * InvalidFormatException instead of returning a partly filled header.
 */
package com.belvovio.signature.internal.vendor.engine.lib.imaging.readers;

import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.constants.WmfBitCount;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.constants.WmfCompression;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.exceptions.InvalidFormatException;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.imaging.structures.BitmapInfoHeader;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.types.TypeHelper;
import com.belvovio.signature.internal.vendor.engine.lib.ms.System.Enum;

public class BitmapInfoHeaderReader extends WmfObjectReader {
    public CloneableObject read(BinaryReader reader) {
        BitmapInfoHeader g = new BitmapInfoHeader();
        g.setHeaderSize(reader.readUInt32());
        g.setWidth(reader.readInt32());
        g.setHeight(reader.readInt32());
        g.setPlanes(reader.readUInt16());

        int w = reader.readUInt16();
        if (Enum.isDefinedValue(TypeHelper.typeOf(WmfBitCount.class), w)) {
            g.setBitCount(w & 0xFFFF);
        } else {
            throw new InvalidFormatException("Invalid BitCount value for BitmapInfoHeader");
        }

        // Compression is an unsigned 32-bit value, and masking with 0xFFFFFFFFL keeps it a
        // non-negative long when stored.
        long compression = reader.readUInt32();
        if (Enum.isDefinedValue(TypeHelper.typeOf(WmfCompression.class), compression)) {
            g.setCompression(compression & 0xFFFFFFFFL);
        } else {
            throw new InvalidFormatException("Invalid Compression value for BitmapInfoHeader");
        }

        // The remaining five fields are stored exactly as read, with no range checks.
        g.setImageSize(reader.readUInt32());
        g.setXPelsPerMeter(reader.readInt32());
        g.setYPelsPerMeter(reader.readInt32());
        g.setColorUsed(reader.readUInt32());
        g.setColorImportant(reader.readUInt32());

        return g;
    }
}
