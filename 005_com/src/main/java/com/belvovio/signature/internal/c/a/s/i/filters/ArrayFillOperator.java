/*
 * Decodes a list of rectangles into a PathRecord built from the generic record in output[0], then
 * puts the typed record back into that slot and returns true. The number of rectangles comes from
 * the record's getCount(), and its extended flag picks the width of each coordinate. Each
 * rectangle therefore takes 4 bytes when the flag is set and 8 bytes otherwise. Three extended
 * rectangles use 12 bytes of the stream.
 */
package com.belvovio.signature.internal.c.a.s.i.filters;

import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.core.common.shared.imaging.runtime.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.core.common.shared.ms.System.SystemArray;

public class ArrayFillOperator extends com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperatorHandler {
    @Override
    public boolean apply(com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord[] output, RandomAccessStream stream) {
        com.belvovio.signature.internal.c.a.s.i.metafile.PathRecord object = new com.belvovio.signature.internal.c.a.s.i.metafile.PathRecord(output[0]);
        com.belvovio.signature.internal.core.common.shared.imaging.io.ByteReaderAdapter reader = new com.belvovio.signature.internal.core.common.shared.imaging.io.ByteReaderAdapter(stream);
        // The array is sized by getCount(); with a count of zero neither loop runs and an empty
        // array is stored.
        IntRectangle[] rects = (IntRectangle[])
                ((IntRectangle[]) SystemArray.unwrap(
                        SystemArray.newArray(TypeHelper.typeOf(IntRectangle.class), object.getCount())));
        // Extended records store each coordinate as an unsigned byte, others as 16-bit values
        if (object.hasExtendedFlag()) {
            for (int i = 0; i < rects.length; i++) {
                // Masking with 255 maps the signed byte onto 0..255, so a stored byte read as -1
                // becomes 255.
                rects[i].setX(reader.readByte() & 255);
                rects[i].setY(reader.readByte() & 255);
                rects[i].setWidth(reader.readByte() & 255);
                rects[i].setHeight(reader.readByte() & 255);
            }
        } else {
            for (int i = 0; i < rects.length; i++) {
                // Each field is read in the order x, y, width, height, as unsigned 16-bit values
                // in the range 0..65535.
                rects[i].setX(reader.readUnsignedShort());
                rects[i].setY(reader.readUnsignedShort());
                rects[i].setWidth(reader.readUnsignedShort());
                rects[i].setHeight(reader.readUnsignedShort());
            }
        }
        object.setElements(rects);
        output[0] = object;
        return true;
    }
}
