/*
 * Encodes one style entry as a 25-byte record: font id at 0, a color code at 4, format id at 8,
 * flags at 11, then a constant 1, xfStyle and groupingLine as ints at 13, 17 and 21.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.util.bytes.ByteConverter;

import java.util.HashMap;

class XfRecord extends RecordBase
{
    XfRecord()
    {
        this.id = 0;
    }

    void writeXf(ElementList descr, int xfStyle, int groupingLine, HashMap colorList)
    {
        this.data = new byte[25];

        XfData xf = descr.readInto(new XfData(), 15);

        int fontCode = xf.fontId;
        int formatCode = xf.formatId;
        int actualStyle = 15;
        if (xf.hasParentStyle()) actualStyle = xf.parentStyle;

        // The color is looked up by parent style, or 15 without one; colorList must hold that key,
        // since unboxing a missing entry throws NullPointerException.
        int colorCode = (Integer)colorList.get(actualStyle);

        System.arraycopy(ByteConverter.toBytes(fontCode), 0, this.data, 0, 4);
        System.arraycopy(ByteConverter.toBytes(colorCode), 0, this.data, 4, 4);
        System.arraycopy(ByteConverter.toBytes(formatCode), 0, this.data, 8, 2);

        byte flags = xf.getFlags();

        if (xf.isLocked())
            flags = (byte)((int)flags | 8);
        if (xf.isHidden())
            flags = (byte)((int)flags | 16);
        // Bit 32 marks attributes not used, the inverse sense of the other flag bits.
        if (!xf.isAttributeUsed())
            flags = (byte)((int)flags | 32);
        if (xf.hasParentStyle())
            flags = (byte)((int)flags | 64);

        this.data[11] = flags;

        System.arraycopy(ByteConverter.toBytes(1), 0, this.data, 13, 4);
        System.arraycopy(ByteConverter.toBytes(xfStyle), 0, this.data, 17, 4);
        System.arraycopy(ByteConverter.toBytes(groupingLine), 0, this.data, 21, 4);
    }
}
