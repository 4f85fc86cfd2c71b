/*
 * Builds a FillAttributes from the first record, reads a 32-bit alpha value, then a rectangle
 * whose encoding depends on isPinned, and stores the rectangle in the record before replacing
 * records[0].
 */
package com.belvovio.signature.internal.c.a.s.i.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusRectReader;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusRectangleReader;
import com.belvovio.signature.internal.c.a.s.i.records4.FillAttributes;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class OptionalLinkReader extends RecordHandler {
    @Override
    public boolean readRecords(com.belvovio.signature.internal.ported.graphics.common.imaging.records4.RecordHeader[] records, RandomAccessStream stream) {
        final FillAttributes fillAttributes = new FillAttributes(records[0]);
        final BinaryReader binaryReader = new BinaryReader(stream);
        fillAttributes.setAlpha(binaryReader.readInt32());
        // isPinned selects EmfPlusRectReader, otherwise EmfPlusRectangleReader, so the flag
        // decides which layout is read after the alpha field.
        if (fillAttributes.isPinned())
            fillAttributes.copyTo(EmfPlusRectReader.readRect(binaryReader).copy());
        else
            fillAttributes.copyTo(EmfPlusRectangleReader.readRectangle(binaryReader).copy());
        records[0] = fillAttributes;
        return true;
    }
}
