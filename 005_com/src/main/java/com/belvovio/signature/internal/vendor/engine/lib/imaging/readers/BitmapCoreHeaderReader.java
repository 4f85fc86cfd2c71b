/*
 * Reads a fixed 12-byte core bitmap header into a Dimensions object. The fields come in this
 * order: a 32-bit header size, then unsigned 16-bit width, height, planes and bit count.
 */
package com.belvovio.signature.internal.vendor.engine.lib.imaging.readers;

import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.constants.WmfBitCount;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.exceptions.InvalidFormatException;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.imaging.structures.Dimensions;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.types.TypeHelper;
import com.belvovio.signature.internal.vendor.engine.lib.ms.System.Enum;

public class BitmapCoreHeaderReader extends WmfObjectReader {
    public CloneableObject read(BinaryReader reader) {
        Dimensions g = new Dimensions();

        g.setHeaderSize(reader.readUInt32());
        g.setWidth(reader.readUInt16());
        g.setHeight(reader.readUInt16());
        g.setPlanes(reader.readUInt16());

        // The bit count is checked against the WmfBitCount values before it is stored. Any other
        // word stops parsing with InvalidFormatException, after all twelve header bytes have
        // already been consumed.
        int w = reader.readUInt16();
        if (Enum.isDefinedValue(TypeHelper.typeOf(WmfBitCount.class), w)) {
            g.setBitCount(w & 0xFFFF);
        } else {
            throw new InvalidFormatException("Invalid BitCount value for BitmapCoreHeader");
        }

        return g;
    }
}
